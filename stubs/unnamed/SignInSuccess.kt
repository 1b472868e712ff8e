// Stand-in for the sign-in service's successful sign-in outcome.
package unnamed

object SignInSuccess : SignInResult
