package unnamed

// Stand-in for the credential service's sign-in error.
class AuthError(message: String?) : Exception(message)
