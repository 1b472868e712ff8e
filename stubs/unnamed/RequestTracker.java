// Stand-in for the ads SDK's request tracker: counts completed requests.
package unnamed;

public final class RequestTracker {
    public int completed;

    public synchronized void complete() {
        completed++;
    }
}
