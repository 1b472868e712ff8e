package unnamed

/**
 * Registered on the stems-creation controller: kind 0 refreshes a ViewModelBinder at once, any
 * other kind launches a refresh of a TrackSelectionViewModel.
 */
class ProjectStateListener(@JvmField val target: Any, @JvmField val kind: Int)
