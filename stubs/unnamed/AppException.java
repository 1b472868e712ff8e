// Stand-in for a library's exception base (renamed internal): an exception with a numeric code.
package unnamed;

public class AppException extends Exception {
    public final int code;

    public AppException(int code, Exception cause) {
        super(cause);
        this.code = code;
    }
}
