// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): Runs the tasks given to it one after another on the wrapped executor.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;
    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }
    public synchronized void execute(Runnable task) {
        tasks.offer((Runnable) () -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }
    public synchronized void scheduleNext() {
        active = (Runnable) tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
