package unnamed

/** A queued runnable. */
class RunnableTask(@JvmField val runnable: Runnable)
