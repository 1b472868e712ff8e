package unnamed

class DensityWrapper(val density : jk1) : jk1 by density {
    var started = false
    val continuation = ih4()
    var ended = false
    /**
     * Both flags are cleared after the wait for the next round.
     */
    suspend fun awaitStart() {
        continuation.b()
        started = false
        ended = false
    }
    // waits for the lock to be released unless a flag is already set
    suspend fun waitForEnd(): Boolean {
        if (!started && !ended) {
            continuation.b()
            continuation.e(null)
        }
        return started
    }
    fun notifyStarted() {
        started = true
        if(continuation.f()) continuation.e(null)
    }
    fun notifyEnded() {
        ended = true
        if(continuation.f()) continuation.e(null)
    }
}
