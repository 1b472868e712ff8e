// Stand-in for the UI runtime's state snapshot: its read observer.
package unnamed;

import kotlin.jvm.functions.Function1;

public class SnapshotState {
    public final Function1 readObserver;

    public SnapshotState(Function1 readObserver) {
        this.readObserver = readObserver;
    }

    public Function1 readObserver() {
        return readObserver;
    }
}
