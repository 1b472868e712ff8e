// Stand-in for the UI runtime's thread-local current snapshot: enter a snapshot while running code, then restore the previous one.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SnapshotScope {
    private static final ThreadLocal current = new ThreadLocal();

    private SnapshotScope() {
    }

    public static SnapshotState current() {
        return (SnapshotState) current.get();
    }

    /** Makes a snapshot without read observation current and returns it. */
    public static SnapshotState enter(SnapshotState previous) {
        SnapshotState entered = new SnapshotState(null);
        current.set(entered);
        return entered;
    }

    public static void restore(SnapshotState previous, SnapshotState entered, Function1 readObserver) {
        current.set(previous);
    }
}
