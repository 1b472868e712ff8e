package unnamed;

// Stand-in for the UI toolkit's press indication (ripple) (renderer, draws nothing).
public final class PressIndication extends RenderOptions {
    public final boolean bounded;
    public final float radius;

    public PressIndication(boolean bounded, float radius) {
        this.bounded = bounded;
        this.radius = radius;
    }

    /** A ripple; bit 1 of defaults makes it bounded, bit 2 leaves the radius unspecified. */
    public static PressIndication ripple(int defaults, boolean bounded, float radius) {
        return new PressIndication((defaults & 1) != 0 || bounded, (defaults & 2) != 0 ? Float.NaN : radius);
    }

    /** modifier showing indication for the interactions of interactions. */
    public static RenderOptions indication(RenderOptions modifier, InteractionSource interactions, PressIndication indication) {
        return modifier.then(indication);
    }
}
