/*
 * Account event for a failed sign-in, with the attempt id, the login provider and the failure
 * message.
 */
package unnamed;

public final class SignInFailed implements AccountEvent {
    public final String attemptId;
    public final LoginProvider provider;
    public final String message;
    public SignInFailed(String attemptId, LoginProvider provider, String message) {
        this.attemptId = attemptId;
        this.provider = provider;
        this.message = message;
    }
}
