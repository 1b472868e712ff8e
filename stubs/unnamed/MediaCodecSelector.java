// Stand-in for the media library's decoder selection: the platform decoders of a MIME type.
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import java.util.ArrayList;
import java.util.List;

public final class MediaCodecSelector {
    private MediaCodecSelector() {
    }

    public static List<CodecInfo> getDecoderInfos(String mime, boolean secure, boolean tunneling) throws QueryException {
        List<CodecInfo> result = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) continue;
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mime)) {
                        MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                        if (!secure || capabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) {
                            result.add(new CodecInfo(capabilities));
                        }
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new QueryException(e);
        }
        return result;
    }

    /** Only Dolby Vision streams have an alternative (their base layer's) type; others have none. */
    public static String getAlternativeMimeType(Format format) {
        return null;
    }
}
