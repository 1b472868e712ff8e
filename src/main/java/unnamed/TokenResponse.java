/*
 * Holds an account's user id, access and refresh tokens, two expiry values and token type as
 * immutable fields, all set once by the constructor.
 */
package unnamed;

/** Tokens of a signed-in account, as the account API returns them. */
public final class TokenResponse {
    public final String userId;
    public final String accessToken;
    public final String refreshToken;
    /**
     * expiry and expiresIn are both stored exactly as given; nothing converts one into the other.
     */
    public final long expiry;
    public final long expiresIn;
    public final String tokenType;

    public TokenResponse(String userId, String accessToken, String refreshToken, long expiry, long expiresIn, String tokenType) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiry = expiry;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
