package unnamed

// Stand-in for a lifecycle observer told when its host starts and stops.
interface HostLifecycleCallbacks {
    fun onStarted(host: LifecycleHost?)

    fun onStopped(host: LifecycleHost?)
}
