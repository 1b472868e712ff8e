// Stand-in for the ads SDK's coded failure (ads are not rebuilt): its code and the error it wraps.
package unnamed;

public class AdErrorCode extends Exception {
    public final int errorCode;
    public final AdErrorParcel cause;

    public AdErrorCode(int errorCode, AdErrorParcel cause) {
        this.errorCode = errorCode;
        this.cause = cause;
    }
}
