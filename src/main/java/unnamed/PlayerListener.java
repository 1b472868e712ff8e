/*
 * Player callbacks for tracks, playing and state changes default to doing nothing, so only create
 * must be implemented.
 */
package unnamed;

public interface PlayerListener {
    default void onTracksChanged(TrackSet tracks) {
    }

    default void onPlayingChanged(boolean isPlaying) {
    }

    default void onStateChanged(int playbackState) {
    }

    MediaHandle create(MediaDescription mediaMetadata);
}
