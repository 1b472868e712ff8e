package unnamed;

// Stand-in for the UI toolkit's value animations (renderer, draws nothing): an animated value
// shows its target at once; specs and easings are recorded, not run.
public final class Animations {
    /** The standard easing curve, as cubic control points. */
    public static final float[] standard = {0.4f, 0f, 0.2f, 1f};

    private Animations() {
    }

    /** A tween of durationMillis; bit 2 of defaults means no delay. */
    public static Object[] tween(int durationMillis, int defaults, float[] easing) {
        return new Object[] {durationMillis, easing};
    }

    public static ObservableState<Float> animateFloat(float target, Object spec, String label, Composer composer,
            int changed, int defaults) {
        return (ObservableState<Float>) StateFlowFactory.rememberUpdatedState(target, composer);
    }
}
