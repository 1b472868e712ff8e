package unnamed;

import android.media.AudioManager;

/** Pauses the mixer of an AudioFocusHelper when audio focus is lost (kind 1: stream API, 2: request API). */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int kind;
    public final AudioFocusHelper helper;

    public AudioFocusListener(int kind, AudioFocusHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            helper.focusGranted = false;
            helper.listener.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            helper.focusGranted = true;
        }
    }
}
