/*
 * Closed set of two sign-in provider values.
 */
package unnamed;

public enum SignInProvider {
  APPLE,
  WEB
}
