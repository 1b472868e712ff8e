package unnamed;

import java.util.Objects;

/** Told when the navigator destination changes. Kind 0: the popup wiring, kind 1: the main presenter. */
public final class NavigationListener {
    public final int kind;
    public final Object owner;

    public NavigationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onDestinationChanged() {
        if (kind == 0) {
            ((PopupController) owner).evaluate();
        } else {
            ((OnboardingPresenter) owner).routeToNextScreen();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NavigationListener && ((NavigationListener) other).kind == kind && ((NavigationListener) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(owner));
    }
}
