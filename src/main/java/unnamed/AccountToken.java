// The signed-in account's tokens as the token store keeps them.
package unnamed;

/**
 * Immutable holder: every field is final, and the constructor stores its arguments unchecked, so
 * null strings stay null.
 */
public final class AccountToken {
    /**
     * Read by AccountLoginFlow.currentAccessToken and by the API client's token supplier in
     * AccountKit.create.
     */
    public final String accessToken;
    public final String refreshToken;
    public final long expiresInMs;
    public final long expiryMs;
    public final String userId;
    public final String tokenType;
    /**
     * TokenResponse.toAuthToken always sets this to false.
     */
    public final boolean unrecoverable;
    public AccountToken(String accessToken, String refreshToken, long expiresInMs, long expiryMs, String userId, String tokenType, boolean unrecoverable) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresInMs = expiresInMs;
        this.expiryMs = expiryMs;
        this.userId = userId;
        this.tokenType = tokenType;
        this.unrecoverable = unrecoverable;
    }
}
