package unnamed;

import java.util.ArrayDeque;

// Stand-in for the coroutine library's per-thread event loop (library internal): counts its users
// (unconfined users in the high 32 bits) and queues the unconfined tasks resumed while it runs.
public final class EventLoop {
    private static final ThreadLocal<EventLoop> CURRENT = ThreadLocal.withInitial(EventLoop::new);

    public long useCount;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public static EventLoop current() {
        return CURRENT.get();
    }

    private static long delta(boolean unconfined) {
        return unconfined ? 1L << 32 : 1L;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount += delta(unconfined);
    }

    public void decrementUseCount(boolean unconfined) {
        useCount -= delta(unconfined);
    }

    public void dispatchUnconfined(Runnable task) {
        queue.addLast(task);
    }

    /** Runs the next queued task; false when there was none. */
    public boolean processNext() {
        Runnable task = queue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
