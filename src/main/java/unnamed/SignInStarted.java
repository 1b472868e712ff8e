/*
 * Account event marking the start of a sign-in attempt with a provider.
 */
package unnamed;

public final class SignInStarted implements AccountEvent {
    public final String attemptId;
    public final LoginProvider provider;
    public SignInStarted(String attemptId, LoginProvider provider) {
        this.attemptId = attemptId;
        this.provider = provider;
    }
}
