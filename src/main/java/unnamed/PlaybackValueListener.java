// A mixer callback told of a changed engine value: kind 0 speed, 1 metronome gain, 2 seek position, 3 pitch, 4 channel gain.
package unnamed;

public interface PlaybackValueListener {
    void onPlaybackValueChanged(int kind, float value, int channel);
}
