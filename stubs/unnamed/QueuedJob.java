// Stand-in for the HTTP client's queued task: a named piece of work in one task queue.
package unnamed;

public final class QueuedJob {
    public final String name;
    public final TaskMeta meta;
    public final Runnable work;

    public QueuedJob(String name, TaskMeta meta, Runnable work) {
        this.name = name;
        this.meta = meta;
        this.work = work;
    }
}
