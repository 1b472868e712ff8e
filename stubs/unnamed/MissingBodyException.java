// Stand-in for the HTTP client's error for a successful response whose body is null.
package unnamed;

public final class MissingBodyException extends RuntimeException {
    public MissingBodyException(String message) {
        super(message);
    }
}
