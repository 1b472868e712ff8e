package unnamed

// Stand-in for the futures library's resolvable future state: the value and the listener and
// waiter stacks that an atomic helper (MiscUtils' subclasses) updates.
open class ResolvableFutureBase {
    @JvmField
    @Volatile
    var value: Any? = null
    @JvmField
    @Volatile
    var listeners: FutureListener? = null
    @JvmField
    @Volatile
    var waiters: FutureWaiter? = null
}
