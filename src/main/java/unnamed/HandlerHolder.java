/*
 * Pairs a thread with a Handler for posting work. post runs the work inline when the caller is on
 * the stored thread, while enqueue, schedule and cancel always go through the handler's queue.
 */
package unnamed;

import android.os.Handler;

/** The main thread and a Handler on its looper. */
public final class HandlerHolder {
    public final Thread mainThread;
    public final Handler handler;

    public HandlerHolder(Thread mainThread, Handler handler) {
        this.mainThread = mainThread;
        this.handler = handler;
    }

    public final void post(Runnable runnable) {
        if (Thread.currentThread() == mainThread) {
            // Inline work runs at once, ahead of any runnables already queued on the handler.
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public final void enqueue(Runnable runnable) {
        handler.post(runnable);
    }

    public final void schedule(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public final void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
