package unnamed

// Stand-in for the lifecycle library's process lifecycle owner: counts started and resumed
// activities and sends the process-wide events to its registry (MultiTaskRunnable kind 27 sends
// ON_PAUSE / ON_STOP once the counts drop to zero).
class ProcessLifecycleDispatcher {
    @JvmField
    var resumedCounter = 0
    @JvmField
    var startedCounter = 0
    @JvmField
    var pauseSent = true
    @JvmField
    var stopSent = true
    @JvmField
    val lifecycleRegistry = Registry()

    class Registry {
        @JvmField
        var lastEvent: LifecycleEvent? = null

        fun handleLifecycleEvent(event: LifecycleEvent) {
            lastEvent = event
        }
    }
}
