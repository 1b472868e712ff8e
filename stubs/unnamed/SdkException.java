// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
