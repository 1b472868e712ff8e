package unnamed

/** Handles an install referrer given as a string. */
fun interface ReferrerStringHandler {
    fun handle(referrer: String)
}
