package unnamed;

/** The sensor listener and playback, resolved together. */
public final class PlaybackStateHolder {
    public final SensorListener sensorListener;
    public final Playback playback;

    public PlaybackStateHolder(SensorListener sensorListener, Playback playback) {
        this.sensorListener = sensorListener;
        this.playback = playback;
    }
}
