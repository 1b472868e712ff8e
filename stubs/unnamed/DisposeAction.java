// Stand-in for the UI toolkit's effect results by kind: each undoes what its effect did (0 removes
// an observer, 1 unregisters a registration, 3 removes a visibility listener and hides, 4 drops a
// saveable entry).
package unnamed;

public final class DisposeAction implements Disposable {
    public final int kind;
    public final Object owner;
    public final Object item;

    public DisposeAction(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0: ((ObserverHost) owner).observers.remove(item); break;
            case 1: ((Registrar) owner).unregister((Registration) item); break;
            case 3:
                ((VisibilityTracker) owner).listeners.remove(item);
                ((VisibilityTracker) owner).visible.setValue(Boolean.FALSE);
                break;
            default: ((SaveableHolder) owner).entries.remove(item);
        }
    }
}
