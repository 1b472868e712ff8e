// Stand-in for a successful sign-in result of the sign-in service.
package unnamed;

public final class KeyPairSignInSuccess implements KeyPairSignInResult {
}
