package unnamed

// Stand-in for the account kit's sign-in result; a non-null errorMessage means it failed.
class SignInOutcome(@JvmField val errorMessage: String?)
