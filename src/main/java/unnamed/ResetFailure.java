/*
 * A failed ResetResult that carries the Throwable behind the failure.
 */
package unnamed;

public final class ResetFailure implements ResetResult {
    public final Throwable error;
    public ResetFailure(Throwable error) {
        this.error = error;
    }
}
