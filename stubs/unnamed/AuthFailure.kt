package unnamed

// Stand-in for the credential service's sign-in failure (the user cancelled or nothing matched).
class AuthFailure(message: String?) : Exception(message)
