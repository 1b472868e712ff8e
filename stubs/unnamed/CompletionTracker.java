// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

public interface CompletionTracker {
    void onComplete();
}
