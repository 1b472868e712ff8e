package unnamed;

/** Told when the onboarding state changes (OwnerCallback). */
public final class OnboardingListener extends OwnerCallback {
    public OnboardingListener(int kind, Object owner) {
        super(kind, owner);
    }

    public final void onOnboardingChanged() {
        notifyOwner();
    }
}
