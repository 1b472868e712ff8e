package unnamed;

// Stand-in for the UI toolkit's colour filter of a painted image (renderer, draws nothing).
public final class TintFilter {
    public final long color;

    public TintFilter(long color) {
        this.color = color;
    }
}
