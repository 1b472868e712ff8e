package unnamed

// Stand-in for a background task's result: success flag and the error that ended it.
class TaskResult {
    @JvmField
    var error: Exception? = null
    @JvmField
    var successful = true

    fun recordError(th: Throwable) {
        error = th as? Exception ?: RuntimeException(th)
    }

    fun setSuccessful(value: Boolean) {
        successful = value
    }
}
