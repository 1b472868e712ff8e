// Stand-in for the drawing library's warning log.
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.w("Logger", message);
    }

    public static void warn(String message) {
        Log.w("Logger", message);
    }
}
