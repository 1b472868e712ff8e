/*
 * Concrete exception that passes an integer code and a cause straight to AppException.
 */
package unnamed;

public final class CodedException extends AppException {
    public CodedException(int code, Exception cause) {
        super(code, cause);
    }
}
