package unnamed

/**
 * Download state of a demo track, as DemoTrackRepository records and reports it.
 */
sealed class DemoTrackState

object DemoTrackMissing : DemoTrackState()

object DemoTrackAvailable : DemoTrackState()

/** Downloading, with the fraction of stems done. */
data class DemoTrackDownloading(val progress: Float) : DemoTrackState()
