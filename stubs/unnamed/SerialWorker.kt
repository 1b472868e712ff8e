package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.Future

// Stand-in for the crash reporter's serial worker: runs submitted tasks one at a time.
class SerialWorker {
    private val executor = Executors.newSingleThreadExecutor()

    fun submit(task: Runnable): Future<*> = executor.submit(task)
}
