// Stand-in for the worker of the renamed sequential executor: runs the queued tasks one at a
// time, in order, then marks the executor idle (state 1).
package unnamed;

import java.util.logging.Level;

public final class QueueWorker implements Runnable {
    public final SequentialExecutor executor;

    public QueueWorker(SequentialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        while (true) {
            Runnable task;
            synchronized (executor.queue) {
                task = (Runnable) executor.queue.poll();
                if (task == null) {
                    executor.state = 1;
                    return;
                }
                executor.state = 4;
                executor.runSequence++;
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + task, e);
            }
        }
    }
}
