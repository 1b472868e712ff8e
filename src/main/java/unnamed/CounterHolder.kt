package unnamed

/** A count of pending operations; a posted MultiTaskRunnable (kind 25) takes one off. */
class CounterHolder {
    @JvmField
    var pendingCount = 0
}
