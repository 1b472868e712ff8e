// Stand-in for the event-transport library's monotonic clock (ms since boot).
package unnamed;

import android.os.SystemClock;

public final class UptimeClock implements TimeSource {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
