package unnamed

// Stand-in for the crash reporter's background worker holder.
class WorkerHolder {
    @JvmField
    val worker: Any = SerialWorker()
}
