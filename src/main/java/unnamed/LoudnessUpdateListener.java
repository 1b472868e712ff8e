/*
 * Answers each loudness update by returning the proposed parameters unchanged, so the codec
 * receives them as given.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
   public final Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle parameters) {
      return parameters;
   }
}
