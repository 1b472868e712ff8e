package unnamed

import java.util.concurrent.Executor

// Stand-in for the futures library's listener node: a task, its executor, and the next node.
class FutureListener(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: FutureListener? = null
}
