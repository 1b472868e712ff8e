package unnamed;

/**
 * Download state of a demo track, as DemoTrackRepository records and reports it: DemoTrackMissing,
 * DemoTrackAvailable or DemoTrackDownloading.
 */
public abstract class DemoTrackState {
}
