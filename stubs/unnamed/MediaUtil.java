// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MediaUtil {
    public static Handler createHandler(Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        return new Handler(looper);
    }

    /** Milliseconds to microseconds; the unset time (C.TIME_UNSET) stays unset. */
    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000L;
    }
}
