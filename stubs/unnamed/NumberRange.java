// Stand-in for the UI toolkit's window insets padding (renderer, draws nothing): marks a modifier
// to keep clear of the system bars.
package unnamed;

public final class NumberRange {
    public static final String INSETS = "systemBars";

    private NumberRange() {
    }

    public static RenderOptions withInsets(RenderOptions modifier, Object insets) {
        return modifier.with("windowInsets", insets);
    }
}
