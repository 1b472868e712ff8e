// Stand-in for the media library's video performance check: the point a decoder must cover
// (1080p at 60 frames per second).
package unnamed;

import android.media.MediaCodecInfo;

public final class PerformancePointHelper {
    private static MediaCodecInfo.VideoCapabilities.PerformancePoint point;

    private PerformancePointHelper() {
    }

    public static void prepare() {
        if (point == null) {
            point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1920, 1080, 60);
        }
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint getPerformancePoint() {
        return point;
    }
}
