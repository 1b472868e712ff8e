// Stand-in for the ads SDK's request failure (ads are not rebuilt): a code and a message.
package unnamed;

public class AdErrorWrapper extends Exception {
    public final int errorCode;

    public AdErrorWrapper(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
