// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

import android.util.Log;

public class MediaLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
