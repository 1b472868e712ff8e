package unnamed

/** Receives request results. */
fun interface RequestResultSink {
    fun dispatchResult(result: RequestResult)
}
