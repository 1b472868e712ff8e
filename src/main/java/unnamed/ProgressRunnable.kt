package unnamed

/** Posts a demo track's download progress (0..1) to its repository. */
class ProgressRunnable(
    private val repository: DemoTrackRepository,
    private val track: DemoTrack,
    private val progress: Float,
) : Runnable {
    override fun run() {
        repository.updateState(track.id, DemoTrackDownloading(progress))
    }
}
