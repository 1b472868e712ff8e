// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

public final class QueuedRequest {
    public final int priority;
    public final PrefetchRequest request;
    public QueuedRequest(int priority, PrefetchRequest request) {
        this.priority = priority;
        this.request = request;
    }
}
