package unnamed

/** What the export sheet reads and calls. */
interface ExportContract {
    val exportableTracks: StateList
    val loadingState: ObservableState<Boolean>

    fun hideLoading()

    fun refreshTracks()

    fun unregisterListener()

    fun onError(callback: CancelableCallback)

    fun startExport(scope: ExportScope, launcher: IntentLauncherAction, options: ExportOptions, callback: CancelableCallback)
}

/** The export screen's handle on a started export: cancel closes it without a result. */
fun interface CancelableCallback {
    fun cancel()
}
