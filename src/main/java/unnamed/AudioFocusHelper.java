/*
 * Requests audio focus in one of two ways chosen by mode: mode 1 builds an AudioFocusRequest once
 * in the constructor, and mode 0 registers a listener through the older stream-based call. The
 * constructor stores either the built request or the listener in focusRequest, and requestFocus
 * casts focusRequest to the type that matches the same mode. Only the request-based path records a
 * result in focusGranted.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {
   public final AudioManager audioManager;
   public final int mode;
   public final StemMixer listener;
   public boolean focusGranted;
   public final Object focusRequest;

   public AudioFocusHelper(AudioManager audioManager, StemMixer listener, int mode) {
      this.mode = mode;
      // Throws NullPointerException right away if listener is null.
      listener.getClass();
      switch (mode) {
         case 1: {
            this.audioManager = audioManager;
            this.listener = listener;
            AudioFocusListener focusListener = new AudioFocusListener(2, this);
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            // Usage 1 and content type 2 are the AudioAttributes constants for media usage and
            // music content.
            attributesBuilder.setUsage(1);
            attributesBuilder.setContentType(2);
            builder.setAudioAttributes(attributesBuilder.build());
            // Lets the system answer with a delayed grant, which is the result value 2 tested in
            // requestFocus.
            builder.setAcceptsDelayedFocusGain(true);
            builder.setOnAudioFocusChangeListener(focusListener);
            this.focusRequest = builder.build();
            break;
         }
         default:
            this.audioManager = audioManager;
            this.listener = listener;
            this.focusRequest = new AudioFocusListener(1, this);
      }

   }

   public void requestFocus() {
      switch (this.mode) {
         case 0:
            // The arguments 3 and 1 are the music stream and a full focus gain, and the result is
            // ignored.
            this.audioManager.requestAudioFocus((AudioFocusListener)this.focusRequest, 3, 1);
            break;
         default:
            boolean granted;
            label12: {
               // focusGranted becomes true only when the result equals 2, the delayed-grant value;
               // a result of 1 or 0 sets it false.
               if (this.audioManager.requestAudioFocus((AudioFocusRequest)this.focusRequest) == 2) {
                  granted = true;
                  break label12;
               }

               granted = false;
            }

            this.focusGranted = granted;
      }

   }
}
