package unnamed;

// Stand-in for the UI toolkit's vector path defaults (renderer, draws nothing): 0 = non-zero fill.
public final class PathDefaults {
    public static final int defaultFill = 0;

    private PathDefaults() {
    }
}
