/*
 * Account event for a successful sign-in, keyed by attempt id and provider.
 */
package unnamed;

public final class SignInSucceeded implements AccountEvent {
    public final String attemptId;
    public final LoginProvider provider;
    public SignInSucceeded(String attemptId, LoginProvider provider) {
        this.attemptId = attemptId;
        this.provider = provider;
    }
}
