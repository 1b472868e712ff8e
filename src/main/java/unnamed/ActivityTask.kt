package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Log

/**
 * An activity creation (with its saved state) or a save-state request forwarded to the executor
 * of LifecycleDispatcher kind 11. A save-state request completes its result with no extra state.
 */
class ActivityTask private constructor(
    val dispatcher: LifecycleDispatcher,
    val activity: Activity,
    val savedInstanceState: Bundle?,
    val result: BundleResult?,
) : Runnable {
    constructor(dispatcher: LifecycleDispatcher, savedInstanceState: Bundle?, activity: Activity) :
        this(dispatcher, activity, savedInstanceState, null)

    constructor(dispatcher: LifecycleDispatcher, activity: Activity, result: BundleResult) :
        this(dispatcher, activity, null, result)

    override fun run() {
        if (result != null) {
            result.complete(null)
        } else {
            Log.v("LifecycleDispatcher", "activity created: ${activity.javaClass.name}")
        }
    }
}
