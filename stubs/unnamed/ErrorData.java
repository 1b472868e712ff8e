// Stand-in for the ads SDK's adapter error data (ads are not rebuilt).
package unnamed;

public final class ErrorData {
    public final int errorCode;
    public final String errorDomain;
    public final Object errorCause;

    public ErrorData(int errorCode, String errorDomain, Object errorCause) {
        this.errorCode = errorCode;
        this.errorDomain = errorDomain;
        this.errorCause = errorCause;
    }
}
