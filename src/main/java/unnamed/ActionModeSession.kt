package unnamed

/** A text-selection session that ends when its action mode cannot start. */
fun interface ActionModeSession {
    fun close()
}
