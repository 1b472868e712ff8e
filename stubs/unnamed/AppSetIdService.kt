// Stand-in for Play services' app-set id client (a device service, not rebuilt): the service holds one
// id for this app; when it is marked unavailable, each request fails with UnavailableException.
package unnamed

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.UUID
import java.util.concurrent.Executor


class ClientOptions {
    companion object {
        @JvmField val DEFAULT = ClientOptions()
    }
}

class UnavailableException(message: String) : Exception(message)

/** The client of the device's app-set id service. */
class TaskClient(@JvmField val context: Context, @JvmField val options: ClientOptions) {
    fun requestTask(): Task<AppSetIdInfo> {
        val task = TaskImpl<AppSetIdInfo>()
        val info = service
        if (info == null) task.setException(UnavailableException("App set id service is not available")) else task.setResult(info)
        return task
    }

    companion object {
        /** What the device's service answers: its id, or null while it is unavailable. */
        @JvmField @Volatile var service: AppSetIdInfo? = AppSetIdInfo(UUID.randomUUID().toString(), 1)
    }
}

/** The shared component of the app-set client, made once from the application context. */
class SdkComponent(@JvmField val context: Context) {
    companion object {
        @JvmField var instance: SdkComponent? = null
    }
}

/** A task that can be continued: the continuation runs on the executor once this task completes. */
open class TaskImpl<T> : Task<T>() {
    @Suppress("UNCHECKED_CAST")
    fun <R> continueWith(executor: Executor, continuation: ContinuationTask): Task<R> {
        val next = TaskImpl<R>()
        addOnCompleteListener { done ->
            executor.execute {
                try {
                    next.setResult(continuation.then(done) as R?)
                } catch (e: Exception) {
                    next.setException(e)
                }
            }
        }
        return next
    }

    companion object {
        /** Runs continuations on the thread that completes the task. */
        @JvmField val EXECUTOR: Executor = Executor { it.run() }
    }
}

/** A continuation chosen by kind. Kind 22: the app-set id task's result, or its failure. */
class ContinuationTask(@JvmField val kind: Int, @JvmField val target: Any?) {
    @Throws(Exception::class)
    fun then(task: Task<*>): Any? {
        task.getException()?.let { throw it }
        return task.getResult()
    }
}

