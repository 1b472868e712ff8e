package unnamed;

/** The onboarding destination: the main screen shows nothing over it but lets the onboarding run. */
public final class PassthroughEncoder {
    @Override
    public boolean equals(Object other) {
        return other instanceof PassthroughEncoder;
    }

    @Override
    public int hashCode() {
        return PassthroughEncoder.class.hashCode();
    }
}
