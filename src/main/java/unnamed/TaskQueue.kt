package unnamed

/** Runnables waiting for a task to finish. */
class TaskQueue {
    @JvmField
    val pendingRunnables = ArrayList<RunnableTask>()
}
