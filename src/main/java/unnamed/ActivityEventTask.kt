package unnamed

import android.app.Activity
import android.util.Log

/**
 * A lifecycle event of [activity] forwarded to the executor of LifecycleDispatcher kind 11
 * (code 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed).
 */
class ActivityEventTask(val dispatcher: LifecycleDispatcher, val activity: Activity, val code: Int) : Runnable {
    override fun run() {
        Log.v("LifecycleDispatcher", "activity event $code: ${activity.javaClass.name}")
    }
}
