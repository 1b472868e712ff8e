package unnamed

// Stand-in for the social login SDK's exception (sign-in is an outside service).
open class AuthException(message: String?) : RuntimeException(message)
