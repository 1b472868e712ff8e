// Stand-in for a sign-in service API type; the service itself is not rebuilt.
package unnamed;

public interface KeyPairSignInResult {
}
