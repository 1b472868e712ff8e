// Stand-in for the media library's decoder info: the platform capabilities of its codec for the MIME type.
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecInfo {
    public final MediaCodecInfo.CodecCapabilities codecInfo;

    public CodecInfo(MediaCodecInfo.CodecCapabilities codecInfo) {
        this.codecInfo = codecInfo;
    }
}
