package unnamed;

/** Told when the navigator destination changes (OwnerCallback). */
public final class NavigationListener extends OwnerCallback {
    public NavigationListener(int kind, Object owner) {
        super(kind, owner);
    }

    public final void onDestinationChanged() {
        notifyOwner();
    }
}
