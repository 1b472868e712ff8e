// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): only the members its callers use.
package unnamed;

public class DeferredProvider {
    public Object delegate = EMPTY;
    public static final Object EMPTY = new Object();
    public DeferredHandler handler;
}
