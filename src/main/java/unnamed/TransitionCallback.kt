package unnamed

/** Told when a view transition has completed. */
fun interface TransitionCallback {
    fun complete()
}
