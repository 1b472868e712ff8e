package unnamed

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
interface MainThreadExecutor {
    fun post(runnable: Runnable)
}

class MainThreadExecutorImpl : MainThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())

    /** The main thread, to tell whether a caller already runs on it. */
    val thread: Thread get() = handler.looper.thread

    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
