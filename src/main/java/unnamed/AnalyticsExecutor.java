package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The analytics service's worker: runs queued tasks in order on its own thread. */
public final class AnalyticsExecutor {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "analytics");
        thread.setDaemon(true);
        return thread;
    });
    public volatile String userId;

    public final void execute(Runnable task) {
        worker.execute(task);
    }
}
