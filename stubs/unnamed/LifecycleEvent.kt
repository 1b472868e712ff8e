package unnamed

// Stand-in for the lifecycle library's events.
enum class LifecycleEvent { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
