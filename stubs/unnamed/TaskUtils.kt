package unnamed

import com.google.android.gms.tasks.Task

// Stand-in for the Play services task factory: a task already completed with a value.
object TaskUtils {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Task<T>().also { it.setResult(value) }
}
