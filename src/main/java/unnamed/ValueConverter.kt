package unnamed

/** Converts a stored value into the value its reader expects. */
fun interface ValueConverter {
    fun convert(value: Any?): Any?
}
