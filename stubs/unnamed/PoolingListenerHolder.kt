package unnamed

// Stand-in for the pooling-container library's per-view listener list (kept in a view tag).
class PoolingListenerHolder {
    @JvmField
    val listeners = ArrayList<PoolingListenerEntry>()
}
