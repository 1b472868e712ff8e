package unnamed

// Stand-in for one pooling-container listener registration.
class PoolingListenerEntry(@JvmField val listener: Listener) {
    fun interface Listener {
        fun release()
    }
}
