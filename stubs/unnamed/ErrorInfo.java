// Stand-in for the ads SDK's response info attached to an error (ads are not rebuilt).
package unnamed;

public final class ErrorInfo {
    public final int code;
    public final String message;
    public final ErrorData data;
    public final String domain;
    public final Object cause;

    public ErrorInfo(int code, String message, ErrorData data, String domain, Object cause) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.domain = domain;
        this.cause = cause;
    }
}
