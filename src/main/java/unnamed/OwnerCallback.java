package unnamed;

import java.util.Objects;

/**
 * A listener that tells its owner: kind 0 the popup wiring, kind 1 the main presenter, kind 2 the main screen. Two are equal
 * when they are of one class, with the same kind and the same owner.
 */
public abstract class OwnerCallback {
    public final int kind;
    public final Object owner;

    protected OwnerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    protected final void notifyOwner() {
        if (kind == 0) {
            ((PopupController) owner).evaluate();
        } else if (kind == 2) {
            ((DestinationObserver) owner).onDestinationChanged();
        } else {
            ((OnboardingPresenter) owner).routeToNextScreen();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((OwnerCallback) other).kind == kind && ((OwnerCallback) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(owner));
    }
}
