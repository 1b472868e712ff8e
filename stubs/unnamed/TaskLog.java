// Stand-in for the HTTP client's task log lines and duration format.
package unnamed;

import java.util.logging.Level;

public final class TaskLog {
    private TaskLog() {
    }

    public static void log(QueuedJob task, TaskMeta queue, String message) {
        ExecutorQueue.logger.log(Level.FINE, queue + " " + message + ": " + task.name);
    }

    /** Nanoseconds as a rounded value in s, ms or us. */
    public static String formatDuration(long nanos) {
        if (nanos <= -999500000L || nanos >= 999500000L) {
            return (nanos + (nanos > 0 ? 500000000L : -500000000L)) / 1000000000L + " s ";
        }
        if (nanos <= -999500L || nanos >= 999500L) {
            return (nanos + (nanos > 0 ? 500000L : -500000L)) / 1000000L + " ms";
        }
        return (nanos + (nanos > 0 ? 500L : -500L)) / 1000L + " µs";
    }
}
