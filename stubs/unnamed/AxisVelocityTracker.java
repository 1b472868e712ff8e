// Stand-in for the UI toolkit's one-axis velocity tracker: velocity from the last two samples, in units per second, clamped to the maximum.
package unnamed;

public final class AxisVelocityTracker {
    private long lastTimeMs = Long.MIN_VALUE;
    private long previousTimeMs = Long.MIN_VALUE;
    private float lastValue;
    private float previousValue;

    public void addDataPoint(long timeMs, float value) {
        previousTimeMs = lastTimeMs;
        previousValue = lastValue;
        lastTimeMs = timeMs;
        lastValue = value;
    }

    public float calculateVelocity(float maximumVelocity) {
        if (previousTimeMs == Long.MIN_VALUE || lastTimeMs == previousTimeMs) {
            return 0.0F;
        }
        float velocity = (lastValue - previousValue) * 1000.0F / (lastTimeMs - previousTimeMs);
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, velocity));
    }
}
