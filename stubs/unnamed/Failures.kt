package unnamed

// Stand-in for the runtime's failure helpers (renamed library internals): each one throws.
object Failures {
    /** Throws a RuntimeException with the message, caused by cause. */
    @JvmStatic
    fun wrap(message: String, cause: Throwable): Nothing = throw RuntimeException(message, cause)

    /** A branch that no value reaches. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
