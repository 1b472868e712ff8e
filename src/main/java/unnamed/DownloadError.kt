package unnamed

/**
 * Small wrapper to represent errors in terms of type and message.
 */
data class DownloadError(
    val type: ErrorType,
    val message: String,
) : Failure {
    /**
     * Prints as "Error" rather than the class name.
     */
    override fun toString(): String = "Error(type=$type, message=$message)"
}
