// Stand-in for the media player library (renamed internals): a seek request, a position in ms.
package unnamed;

public final class SeekTarget {
    public final long positionMs;

    public SeekTarget(long positionMs) {
        this.positionMs = positionMs;
    }
}
