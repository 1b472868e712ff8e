package unnamed;

/** Playback speeds with their factor. */
public enum SpeedMultiplier {
    HALF(0.5f), NORMAL(1.0f), ONE_AND_HALF(1.5f), DOUBLE(2.0f);

    public final float factor;

    SpeedMultiplier(float factor) {
        this.factor = factor;
    }
}
