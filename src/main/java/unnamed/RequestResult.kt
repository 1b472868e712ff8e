package unnamed

/** The outcome of a keyed request. */
data class RequestResult(val key: String?, val value: String?, val success: Boolean)
