// Stand-in for a holder of one duration in milliseconds.
package unnamed;

public final class DurationHolder {
    public final long durationMs;

    public DurationHolder(long durationMs) {
        this.durationMs = durationMs;
    }
}
