/*
 * Wraps a HandlerThread that the constructor starts; execute and its three aliases all post to
 * that thread's handler.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * A serial executor on one named background thread: every task runs there, in order.
 */
public final class LinkedNode implements Executor {
    public final HandlerThread thread;
    public final Handler handler;

    public LinkedNode(String name, int priority) {
        this.thread = new HandlerThread(name, priority);
        // Must run before getLooper, which returns null for a thread that was never started.
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }

    public void submit(Runnable task) {
        execute(task);
    }

    public void enqueue(Runnable task) {
        execute(task);
    }

    public void post(Runnable task) {
        execute(task);
    }
}
