// Stand-in for the list library's auto-scroll ramp: times in ms, a fraction and a scale; interpolate gives the ramp value at a time.
package unnamed;

public final class FlingState {
    public long startTime;
    public long endTime = -1;
    public long lastTime;
    public float fraction;
    public int duration = 500;
    public float scale = 1.0F;
    public int rampUpDuration = 500;

    /** 0 at start, rising to 1 over rampUpDuration; after endTime it falls back toward 0 over duration. */
    public float interpolate(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (endTime < 0 || currentTime < endTime) {
            return Math.max(0.0F, Math.min(1.0F, (currentTime - startTime) / (float) rampUpDuration)) * 0.5F;
        }
        return 1.0F - fraction + fraction * Math.max(0.0F, Math.min(1.0F, (currentTime - endTime) / (float) duration));
    }
}
