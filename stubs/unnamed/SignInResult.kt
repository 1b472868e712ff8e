// Stand-in for the sign-in service's sign-in outcome. The sign-in service itself is not rebuilt.
package unnamed

interface SignInResult
