package unnamed

/** Calls a listener on the thread that runs it; kind 13 is an AudioReleaseListener. */
class ListenerRunnable(private val kind: Int, private val listener: Any) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (listener as AudioReleaseListener).onReleased()
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
