package unnamed

import android.app.Activity
import kotlin.jvm.functions.Function0

// The small SDK callbacks that the shared adapter answers: timestamps, scheduling, failures,
// registry and ad-event hooks.
interface StatusModel {
    fun getTimestamp(source: IndexedSource, index: Int): Long
    fun isSupported(): Boolean
    fun getDelay(expireTime: Long): Int
    fun schedule(taskName: Function0<Unit>?)
    fun handleFailure(initParams: Activity?, appSystemErrorCode: String, param: Boolean, applicationParams: RequestParams?, t: FailureCallback)
    fun onCrashlyticsRequested(function: Function0<Unit>?, function2: Function0<Unit>?)
    fun onInvalidExtra()
    fun onEvent(event: UiEvent?)
    fun release()
    fun zzv()
}
