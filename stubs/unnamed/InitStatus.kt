package unnamed

// Stand-in for the ad SDK's initialization states.
enum class InitStatus { NOT_READY, INITIALIZED_SUCCEEDED, INITIALIZED_FAILED }
