package unnamed

// Stand-in for the ad SDK's initialization status.
interface InitializationStatus {
    fun getInitializationState(): InitStatus
}
