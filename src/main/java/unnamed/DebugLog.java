package unnamed;

import android.util.Log;

/**
 * The SDK's debug log: every call writes one line to logcat under the "DebugLog" tag and returns,
 * so callers keep their own fallback (return null, keep the old value...).
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /** Logs the parts joined into one message. */
    public static void log(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        Log.d(TAG, message.toString());
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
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

    public static void fail(String message) {
        Log.e(TAG, message);
    }

    public static void raise(String message) {
        Log.e(TAG, message);
    }

    public static void failArgument(String message) {
        Log.e(TAG, "Illegal argument: " + message);
    }

    public static void illegalArgument(String message) {
        Log.e(TAG, "Illegal argument: " + message);
    }

    public static void failState(String message) {
        Log.e(TAG, "Illegal state: " + message);
    }

    public static void illegalState(String message) {
        Log.e(TAG, "Illegal state: " + message);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
