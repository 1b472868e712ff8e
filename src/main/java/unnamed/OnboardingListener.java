package unnamed;

import java.util.Objects;

/** Told when the onboarding state changes. Kind 0: the popup wiring, kind 1: the main presenter. */
public final class OnboardingListener {
    public final int kind;
    public final Object owner;

    public OnboardingListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onOnboardingChanged() {
        if (kind == 0) {
            ((PopupController) owner).evaluate();
        } else {
            ((OnboardingPresenter) owner).routeToNextScreen();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OnboardingListener && ((OnboardingListener) other).kind == kind && ((OnboardingListener) other).owner == owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, System.identityHashCode(owner));
    }
}
