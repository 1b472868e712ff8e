// Stand-in for the HTTP client's task runner: a queue of tasks drained by TaskRunnable2 on its backend's thread pool.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class ExecutorQueue {
    public static final Logger logger = Logger.getLogger(ExecutorQueue.class.getName());

    public static final class Backend {
        public final ThreadPoolExecutor executor;

        public Backend(ThreadPoolExecutor executor) {
            this.executor = executor;
        }
    }

    public final Backend backend;
    private final ArrayDeque queue = new ArrayDeque();

    public ExecutorQueue(Backend backend) {
        this.backend = backend;
    }

    public synchronized QueuedJob poll() {
        return (QueuedJob) queue.pollFirst();
    }

    public static void runTask(ExecutorQueue owner, QueuedJob task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        // The task runs once, where the library's runner also reschedules a task that asks to run
        // again.
        try {
            task.work.run();
        } finally {
            thread.setName(oldName);
        }
    }
}
