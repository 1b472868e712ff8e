// Stand-in for the UI toolkit's text range constants: the packed empty range at 0.
package unnamed;

public final class RangeConstants {
    public static final int INITIAL = 0;

    private RangeConstants() {
    }
}
