package unnamed

// Stand-in for the futures library's waiter node: a thread parked on a future, linked to the next.
class FutureWaiter {
    @JvmField
    @Volatile
    var thread: Thread? = Thread.currentThread()
    @JvmField
    @Volatile
    var next: FutureWaiter? = null
}
