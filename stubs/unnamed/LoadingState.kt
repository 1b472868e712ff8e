package unnamed

// Stand-in for the preview's loading screen state with its message.
data class LoadingState(val message: String)
