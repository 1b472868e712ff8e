/*
 * Tracks first and last timestamps and a maximum. The no-argument constructor starts the
 * timestamps at Long.MIN_VALUE + 1 and the maximum at -Float.MAX_VALUE.
 */
package unnamed;

public final class TimestampState {
    public long firstTimestampUs;
    public long lastTimestampUs;
    public float maxValue;

    public TimestampState() {
        lastTimestampUs = -9223372036854775807L;
        maxValue = -3.4028235E38F;
        firstTimestampUs = -9223372036854775807L;
    }

    // Leaves every field at zero.
    public TimestampState(int ignored) {}
}
