/*
 * Thread factory that wraps each task in a TaskRunnable and names each thread from the prefix and
 * a counter that starts at 0.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final static ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    private final static String THREAD_COUNT_FORMAT = "%s Thread #%d";

    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;

    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable task) {
        // The wrapper also receives this factory, whose priority and threadPolicy fields are
        // public.
        Runnable safeTask = new TaskRunnable(14, this, task);
        Thread newThread = defaultFactory.newThread(safeTask);
        // getAndIncrement keeps names unique per factory even when threads are created
        // concurrently. For example, prefix "Loader" yields "Loader Thread #0", then "Loader
        // Thread #1".
        String name = String.format(Locale.ROOT, THREAD_COUNT_FORMAT, namePrefix, threadCount.getAndIncrement());
        newThread.setName(name);
        return newThread;
    }
}
