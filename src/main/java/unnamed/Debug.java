package unnamed;

import android.util.Log;

/**
 * Debug reporting: the log and report calls write to logcat and return; throwIllegalArgument throws
 * IllegalArgumentException with the given message.
 */
public final class Debug {
    private static final String TAG = "Debug";

    private Debug() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void report(String message, Object detail) {
        Log.e(TAG, message + detail);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwWithValue(int value, int capacity, String message) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(message).append(value).toString());
    }

}
