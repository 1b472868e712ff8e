package unnamed;

/** A failed call of ApiClient: the message, the cause and the HTTP status when one came back. */
public final class ApiException extends RuntimeException {
    public final Integer statusCode;
    public final int kind;

    public ApiException(String message, Throwable cause, Integer statusCode) {
        this(message, cause, statusCode, 1);
    }

    public ApiException(String message, Throwable cause, Integer statusCode, int kind) {
        super(message, cause);
        this.statusCode = statusCode;
        this.kind = kind;
    }
}
