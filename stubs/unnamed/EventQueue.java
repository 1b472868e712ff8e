// Stand-in for the social login/events SDK (renamed internals; no server here): The app events waiting to be sent, flushed on a schedule; with no event server here a flush drops them.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class EventQueue {
    public static final EventCollection collection = new EventCollection();
    public static ScheduledFuture scheduledFlush;
    public static final Runnable flushTask = () -> flush(0);
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public static void flush(int reason) {
        scheduledFlush = null;
        synchronized (collection) {
            collection.clear();
        }
    }
}
