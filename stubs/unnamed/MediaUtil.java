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
}
