/*
 * Holds the TokenWaiter it was built with, in a final field.
 */
package unnamed;

public final class TokenListener {
    public final TokenWaiter waiter;
    public TokenListener(TokenWaiter waiter) {
        this.waiter = waiter;
    }
}
