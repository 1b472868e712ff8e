// Stand-in for the measurement SDK's trigger registration internals (renamed): the registrar whose
// failed registrations MultiRoleHolder kind 0 retries with a doubling delay. Nothing is sent.
package unnamed

import android.os.Handler
import android.os.Looper

class TriggerUri(@JvmField val uri: String)

class MeasurementIdentity(@JvmField val appIdValue: String) {
    fun appId(): String = appIdValue
}

class MeasurementService(@JvmField val appIdValue: String) {
    @JvmField val logger = MeasurementLogger()

    fun identity(): MeasurementIdentity = MeasurementIdentity(appIdValue)

    companion object {
        @JvmStatic
        fun ensureInitialized(logger: MeasurementLogger?) {
            if (logger == null) throw IllegalStateException("Component not created")
        }
    }
}

/** A flag read through get(default). */
class MeasurementFlag(@JvmField val value: Any) {
    fun get(default: Any?): Any = value
}

object MeasurementFlags {
    @JvmField val triggerRetryLimit = MeasurementFlag(5)
}

class TriggerRegistrar(@JvmField val service: Any) {
    @JvmField var registering = false
    @JvmField var retryCount = 1
    @JvmField var retryTask: RetryTask? = null
    private val pending = ArrayList<TriggerUri>()

    fun checkOnWorkerThread() {}

    fun pendingTriggers(): MutableList<TriggerUri> = pending
}

/** Runs the registrar's next attempt after a delay. */
class RetryTask(@JvmField val registrar: TriggerRegistrar, @JvmField val service: MeasurementService, @JvmField val kind: Int) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMs: Long) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, delayMs)
    }

    override fun run() {
        registrar.registering = false
    }
}
