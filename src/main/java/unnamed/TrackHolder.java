/*
 * Per-track record that pairs a TrackInfo with its media period id and event dispatcher.
 * sampleQueue and state are mutable slots left unset here, and an AudioFormatWorkaround exists
 * only for audio/true-hd tracks.
 */
package unnamed;

public final class TrackHolder {
    public final TrackInfo trackInfo;
    public SampleQueue sampleQueue;
    public final EventDispatcher eventDispatcher;
    public final AudioFormatWorkaround audioFormatWorkaround;
    public int state;
    public final MediaPeriodId mediaPeriodId;

    public TrackHolder(TrackInfo trackInfo, MediaPeriodId mediaPeriodId, EventDispatcher eventDispatcher) {
        this.trackInfo = trackInfo;
        this.mediaPeriodId = mediaPeriodId;
        this.eventDispatcher = eventDispatcher;
        // Calling equals on the literal gives false, instead of throwing, when sampleMimeType is
        // null.
        this.audioFormatWorkaround = "audio/true-hd".equals(trackInfo.format.sampleMimeType)  ? new AudioFormatWorkaround(1) : null;
    }
}
