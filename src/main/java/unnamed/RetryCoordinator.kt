package unnamed

/** Hands retries to its target. */
class RetryCoordinator(@JvmField val target: Target) {
    fun interface Target {
        fun submit(state: RetryState)
    }
}
