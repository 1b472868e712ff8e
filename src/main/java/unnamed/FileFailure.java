/*
 * A FileResult carrying a FailureReason and a message, both fixed at construction.
 */
package unnamed;

public final class FileFailure implements FileResult {
    public final FailureReason reason;
    public final String message;
    public FileFailure(FailureReason reason, String message) {
        this.reason = reason;
        this.message = message;
    }
}
