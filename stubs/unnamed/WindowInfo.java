package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

// Stand-in for the UI toolkit's window information (renderer, draws nothing): the size of the
// window's content container in px, width in the high 32 bits and height in the low 32 bits.
public final class WindowInfo {
    private final int width;
    private final int height;

    public WindowInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The display the process runs on, for a host that gives no window. */
    public static WindowInfo ofDisplay() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new WindowInfo(metrics.widthPixels, metrics.heightPixels);
    }

    public long containerSize() {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
