// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

public final class ConnectivityObserver {
    public final ThreadPool pool;
    public ConnectivityObserver(ThreadPool pool, Object callback, int defaultsMask, Object marker) {
        this.pool = pool;
    }
}
