package unnamed

// Stand-in for the preview's idle screen state.
object IdleState
