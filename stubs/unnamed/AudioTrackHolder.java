// Stand-in for the media player library (renamed internals): the platform AudioTrack a sink writes to.
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackHolder {
    public final AudioTrack audioTrack;
    public AudioTrackHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
