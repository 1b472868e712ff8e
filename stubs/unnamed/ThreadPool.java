// Stand-in for the futures/dependency-injection helpers (renamed internals): a fixed pool of worker threads (one for the connectivity holder's callbacks).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool implements Executor {
    public final DispatchHolder holder;
    public final ExecutorService service;
    public ThreadPool(int threads) {
        this.holder = null;
        this.service = Executors.newFixedThreadPool(Math.max(1, threads));
    }
    public ThreadPool(DispatchHolder holder) {
        this.holder = holder;
        this.service = Executors.newSingleThreadExecutor();
    }
    public void execute(Runnable task) {
        service.execute(task);
    }
}
