/*
 * Unchecked subtype of IllegalArgumentException that takes a message and an optional cause.
 */
package unnamed;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
