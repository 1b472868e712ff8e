package unnamed

import com.google.android.gms.tasks.Task

// Stand-in for the task library's success continuation: turns a result into the next task.
interface SuccessHandler {
    fun onSuccess(result: Any?): Task<*>
}
