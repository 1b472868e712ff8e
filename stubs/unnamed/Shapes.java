package unnamed;

// Stand-in for the UI toolkit's shape constants and factories (renderer, draws nothing).
public final class Shapes {
    public static final RoundedShape RECTANGLE = new RoundedShape(0f, false);
    public static final RoundedShape CIRCLE = new RoundedShape(50f, true);
    public static final RoundedShape dialog = new RoundedShape(28f, false);

    private Shapes() {
    }

    public static RoundedShape rounded(float corner) {
        return new RoundedShape(corner, false);
    }

    /** rounded(corner) when bit 1 of defaults is clear; the defaulted corner is 0 dp. */
    public static RoundedShape rounded(float corner, int defaults) {
        return rounded((defaults & 1) != 0 ? 0f : corner);
    }
}
