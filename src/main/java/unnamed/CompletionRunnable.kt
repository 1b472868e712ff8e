package unnamed

/**
 * Ends a demo track download: a complete download is available, a failed one drops its state so
 * the repository checks the files again.
 */
class CompletionRunnable(
    private val repository: DemoTrackRepository,
    private val trackId: String,
    private val downloaded: Boolean,
) : Runnable {
    override fun run() {
        repository.updateState(trackId, if (downloaded) DemoTrackAvailable.INSTANCE else null)
    }
}
