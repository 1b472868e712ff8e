// Stand-in for a renamed library type that ClientBridge names (see ClientBridgeRoles.kt).
package unnamed;

public final class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}
