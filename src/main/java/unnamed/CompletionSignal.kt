package unnamed

/** Signalled once a referrer has been handled. */
fun interface CompletionSignal {
    fun signal()
}
