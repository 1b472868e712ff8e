// Stand-in for a renamed library interface that ClientBridge implements (see ClientBridgeRoles.kt).
package unnamed;

/** A MAC over the input, cut to the given length in bytes. */
public interface MacFunction {
    byte[] computeCmac(byte[] input, int length) throws java.security.GeneralSecurityException;
}
