package unnamed

// Stand-in for the credential service's sign-in result (sign-in is an outside service).
class AuthResult(@JvmField val token: String?)
