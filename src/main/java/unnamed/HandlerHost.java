package unnamed;

import java.util.ArrayList;

/** A handler and the work to run on it (HostTask kind 19 runs it). */
public final class HandlerHost {
    public final Object handler;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public HandlerHost(Object handler) {
        this.handler = handler;
    }

    public final void runPending() {
        ArrayList<Runnable> tasks;
        synchronized (pending) {
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
