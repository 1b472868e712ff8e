// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public abstract class AuthClient {
    public AuthRequest pendingRequest;
    public abstract void complete(AuthOutcome outcome);
}
