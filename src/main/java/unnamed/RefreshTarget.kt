package unnamed

/** Something refreshed from a posted MultiTaskRunnable (kind 0). */
fun interface RefreshTarget {
    fun refresh()
}
