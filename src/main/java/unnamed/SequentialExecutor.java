/*
 * Runs submitted tasks through one shared QueueWorker posted on the delegate executor. The queue
 * object is the lock for the queue itself, for state and for runSequence. execute adds each task
 * to the queue. In states 3 and 4 it adds the raw runnable and does nothing more. In any other
 * state it wraps the runnable in a TaskRunnable, sets state 2 and posts the runner.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

public final class SequentialExecutor implements Executor {
    public static final Logger log = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    /**
     * Starts at 1. Only values 1 to 4 appear here: execute sets 2 and 3, and the other changes
     * happen outside this class's shown methods.
     */
    public int state = 1;
    public long runSequence = 0;
    public final QueueWorker runner = new QueueWorker(this);

    public SequentialExecutor(Executor delegate) {
        Checks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable r) {
        Checks.checkNotNull(r);
        long j;
        TaskRunnable task;
        synchronized (this.queue) {
            int state = this.state;
            // States 3 and 4 only queue the raw runnable and return without posting the runner
            // again.
            if (state == 4 || state == 3) {
                this.queue.add(r);
                return;
            }
            j = this.runSequence;
            task = new TaskRunnable(2, r);
            this.queue.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (java.lang.Error | RuntimeException th) {
            synchronized (this.queue) {
                int i = this.state;
                // On failure the wrapped task is taken back out only if state is still 1 or 2. A
                // RejectedExecutionException is swallowed when the task could not be removed;
                // every other case rethrows.
                boolean z = (i == 1 || i == 2) && this.queue.removeLastOccurrence(task);
                if ((th instanceof RejectedExecutionException) && !z) {
                    return;
                }
                throw th;
            }
        }
        // Unlocked read as a quick exit. The locked check below moves state 2 to 3 only if
        // runSequence still equals the value saved before posting.
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            if (this.runSequence == j && this.state == 2) {
                this.state = 3;
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
