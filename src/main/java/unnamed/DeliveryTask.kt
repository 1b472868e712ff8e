package unnamed

import android.os.Bundle

/** Gets what a DeliveryTask hands on. */
fun interface DeliveryListener {
    fun deliver(delivery: Bundle)
}

/** Hands [payload] to [listener] as a Bundle (MultiTaskRunnable kind 11). */
class DeliveryTask(@JvmField val listener: DeliveryListener, @JvmField val payload: Map<String, String?>)

object DeliveryFactory {
    @JvmStatic
    fun create(payload: Map<String, String?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in payload) bundle.putString(key, value)
        return bundle
    }
}

/** An executor service to shut down off the caller's thread (MultiTaskRunnable kind 10). */
class ShutdownTask(@JvmField val executor: java.util.concurrent.ExecutorService) {
    companion object {
        @JvmStatic
        fun execute(task: ShutdownTask) {
            task.executor.shutdown()
        }
    }
}

/** Listeners kept in a list that MultiTaskRunnable kind 19 checks. */
class WeakListenerHolder {
    @JvmField val listeners = ArrayList<Any?>()
}

/** Restores a fragment's view state (MultiTaskRunnable kind 13). */
class SavedStateController {
    @JvmField var restored: Bundle? = null
    @JvmField var performed = false

    fun performRestore(state: Bundle?) {
        restored = state
        performed = true
    }
}

class FragmentViewOwner {
    @JvmField val savedStateRegistryController = SavedStateController()
}

/** A fragment whose view state waits in [savedViewRegistryState] until its view exists. */
class ViewStateFragment(@JvmField val viewLifecycleOwner: FragmentViewOwner) {
    @JvmField var savedViewRegistryState: Bundle? = null
}
