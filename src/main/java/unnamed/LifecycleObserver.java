package unnamed;

/** Told when the container lifecycle state changes (OwnerCallback). */
public final class LifecycleObserver extends OwnerCallback {
    public LifecycleObserver(int kind, Object owner) {
        super(kind, owner);
    }

    public final void onStateChanged() {
        notifyOwner();
    }
}
