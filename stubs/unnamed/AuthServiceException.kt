package unnamed

// Stand-in for the social login SDK's service exception, carrying the server's request error.
class AuthServiceException(@JvmField val error: RequestError, message: String?) : AuthException(message) {
    class RequestError(@JvmField val errorType: String?, private val message: String?, @JvmField val errorCode: Int) {
        fun errorMessage(): String? = message
    }
}
