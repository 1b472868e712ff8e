package unnamed

import kotlinx.coroutines.Job

/**
 * The library row of one demo track: its download state and the progress shown while the stems
 * download. DemoTrackRepository.updateState drives it through a DemoTrackListener.
 */
class TrackViewModel(
    @JvmField val track: DemoTrackItem,
    @JvmField val downloadState: ObservableState<DownloadState>,
    @JvmField val repository: DemoTrackRepository,
) : BaseViewModel() {
    /** Fraction of the download shown, 0 to 1. */
    @JvmField
    var progress: Number = 0f

    @JvmField
    var progressJob: Job? = null

    private val listener = DemoTrackListener(this)

    init {
        repository.observers.add(listener)
        downloadState.value = computeDownloadState()
        refresh()
    }

    override fun onCleared() {
        repository.observers.remove(listener)
    }

    /** What the row offers while the demo track isn't downloaded: its stems download. */
    fun download() {
        if (downloadState.value == DownloadState.IDLE) repository.downloadTrack(track.id)
    }

    fun computeDownloadState(): DownloadState = when (val state = repository.getState(track.id)) {
        is DemoTrackAvailable -> DownloadState.AVAILABLE
        is DemoTrackDownloading -> DownloadState.DOWNLOADING
        else -> DownloadState.IDLE
    }

    /** Sets the progress from the repository's state of the track. */
    fun refresh() {
        progress = when (val state = repository.getState(track.id)) {
            is DemoTrackDownloading -> state.progress
            is DemoTrackAvailable -> 1f
            else -> 0f
        }
    }
}
