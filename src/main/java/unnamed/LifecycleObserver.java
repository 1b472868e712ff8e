package unnamed;

import java.util.Objects;

/** Told when the container lifecycle state changes. Kind 0: the popup wiring, kind 1: the main presenter. */
public final class LifecycleObserver {
    public final int kind;
    public final Object owner;

    public LifecycleObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onStateChanged() {
        if (kind == 0) {
            ((PopupController) owner).evaluate();
        } else {
            ((OnboardingPresenter) owner).routeToNextScreen();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LifecycleObserver && ((LifecycleObserver) other).kind == kind && ((LifecycleObserver) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(owner));
    }
}
