package unnamed

/**
 * Runs at the end of a demo track's progress animation (kind 28): the row takes the repository's
 * current state.
 */
class CallbackAction(val kind: Int, val owner: Any) : () -> Unit {
    override fun invoke() {
        val viewModel = owner as TrackViewModel
        viewModel.progressJob = null
        viewModel.downloadState.value = viewModel.computeDownloadState()
        viewModel.refresh()
    }
}
