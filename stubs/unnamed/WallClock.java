// Stand-in for the event-transport library's wall clock (ms since the epoch).
package unnamed;

public final class WallClock implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
