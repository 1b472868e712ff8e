/*
 * Unchecked exception that keeps both a message and its underlying cause.
 */
package unnamed;

public final class InflationException extends RuntimeException {
    public InflationException(String message, Throwable cause) {
        super(message, cause);
    }
}
