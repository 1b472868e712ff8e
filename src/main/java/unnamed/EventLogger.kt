package unnamed

/** Logs a named event with a string value. */
fun interface EventLogger {
    fun log(name: String, value: String)
}
