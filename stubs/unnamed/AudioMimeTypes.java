// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.media.AudioFormat;

public class AudioMimeTypes {
    public static int encodingOf(String mimeType, String codecs) {
        switch (mimeType) {
            case "audio/mpeg": return AudioFormat.ENCODING_MP3;
            // codecs is ignored: all AAC becomes AAC-LC, unlike the library's profile check.
            case "audio/mp4a-latm": return AudioFormat.ENCODING_AAC_LC;
            case "audio/ac3": return AudioFormat.ENCODING_AC3;
            case "audio/eac3": return AudioFormat.ENCODING_E_AC3;
            case "audio/vnd.dts": return AudioFormat.ENCODING_DTS;
            case "audio/opus": return AudioFormat.ENCODING_OPUS;
            case "audio/raw": return AudioFormat.ENCODING_PCM_16BIT;
            default: return AudioFormat.ENCODING_INVALID;
        }
    }
}
