// Stand-in for the UI toolkit runtime (renamed internals): A snapshot scope that reports state reads to its read observer; the current one is kept per thread.
package unnamed;

import kotlin.jvm.functions.Function1;

public class StateSnapshot {
    public Function1 readObserver;
    public boolean readObserverSuspended;
    public StateSnapshot parent;
    public boolean disposed;
    public StateSnapshot(StateSnapshot parent, Function1 readObserver) {
        this.parent = parent;
        this.readObserver = readObserver;
    }
    public Function1 getReadObserver() {
        return readObserverSuspended ? null : readObserver;
    }
    public StateSnapshot makeCurrent() {
        StateSnapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }
    public static void restoreCurrent(StateSnapshot previous) {
        CURRENT.set(previous);
    }
    public void dispose() {
        disposed = true;
    }
    public StateSnapshot takeNestedSnapshot(Function1 readObserver) {
        return new StateSnapshot(this, readObserver);
    }
    static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();
}
