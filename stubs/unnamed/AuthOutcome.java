// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public final class AuthOutcome {
    public final AuthRequest request;
    public final int code;
    public final Object token;
    public final Object authenticationToken;
    public final String errorMessage;
    public final Object errorCode;
    public AuthOutcome(AuthRequest request, int code, Object token, Object authenticationToken, String errorMessage, Object errorCode) {
        this.request = request;
        this.code = code;
        this.token = token;
        this.authenticationToken = authenticationToken;
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
