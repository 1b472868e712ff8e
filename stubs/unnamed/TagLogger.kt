package unnamed

// Stand-in for the SDK logger interface: error, debug and exception lines under a tag.
interface TagLogger {
    fun logError(tag: String, message: String)

    fun logDebug(tag: String, message: String)

    fun logException(tag: String, message: String, e: Exception)
}
