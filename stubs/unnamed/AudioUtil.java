// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.AudioFormat;

public class AudioUtil {
    public static android.media.AudioManager getAudioManager(android.content.Context context) {
        return (android.media.AudioManager) context.getApplicationContext().getSystemService(android.content.Context.AUDIO_SERVICE);
    }
    public static int minSdkFor(int encoding) {
        switch (encoding) {
            case AudioFormat.ENCODING_OPUS: return 30;
            case AudioFormat.ENCODING_MP3: case AudioFormat.ENCODING_AAC_LC: return 28;
            default: return 29;
        }
    }
    public static int channelConfigFor(int channelCount) {
        switch (channelCount) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            // Counts 3, 4, 5 and 7 give 0 here, though the library maps each to a channel mask.
            default: return 0;
        }
    }
}
