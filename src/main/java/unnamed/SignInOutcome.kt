package unnamed

// The account kit's sign-in result; a non-null errorMessage means it failed.
class SignInOutcome(@JvmField val errorMessage: String?)
