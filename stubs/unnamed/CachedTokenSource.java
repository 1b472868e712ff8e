// Stand-in for the ads SDK's cache of the last token: remembers one token and when it was stored.
package unnamed;

public final class CachedTokenSource {
    private String token;
    private long storedAt;

    public synchronized void store(String token) {
        this.token = token;
        this.storedAt = System.currentTimeMillis();
    }

    /** The cached token if it was stored at or after the given time, else null. */
    public synchronized String tokenSince(long since) {
        return token != null && storedAt >= since ? token : null;
    }
}
