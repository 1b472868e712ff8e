package unnamed

// Stand-in for a lifecycle owner told to its observers.
interface LifecycleHost
