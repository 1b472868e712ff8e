package qe;

/**
 * The outcome of a legacy sign-in activity: kind SUCCESS with the provider's token, CANCELED, or
 * FAILURE with a message.
 */
public final class AuthResult {
    public static final int FAILURE = 0;
    public static final int CANCELED = 1;
    public static final int SUCCESS = 2;

    public final int kind;
    public final String token;
    public final String error;

    public AuthResult(int kind, String token, String error) {
        this.kind = kind;
        this.token = token;
        this.error = error;
    }

    public static AuthResult failure(String error) {
        return new AuthResult(FAILURE, null, error);
    }

    @Override
    public String toString() {
        return "AuthResult(kind=" + kind + ", token=" + token + ", error=" + error + ")";
    }
}
