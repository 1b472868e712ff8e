package unnamed

import android.app.Activity
import android.os.Handler
import java.lang.ref.WeakReference

/**
 * Follows the resumed activities (LifecycleDispatcher kind 5) and starts its heartbeat while one
 * is resumed, stopping it when none is left.
 */
class HeartbeatComponent(handler: Handler, startRunnable: Runnable, stopRunnable: Runnable) {
    val activityRefs = ArrayList<WeakReference<Activity>>()
    val heartbeat = Heartbeat(handler, startRunnable, stopRunnable)

    class Heartbeat(val handler: Handler, val startRunnable: Runnable, val stopRunnable: Runnable)
}
