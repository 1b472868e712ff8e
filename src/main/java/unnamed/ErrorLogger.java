package unnamed;

import android.util.Log;

/** Error reports: each call writes one line to logcat and returns. */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    /** Logs the message followed by the value, e.g. ("View is null for action: " + action). */
    public static void log(Object value, String message) {
        Log.e(TAG, message + value);
    }

    /** Logs that an unexpected state was reached; the caller carries on. */
    public static void fail() {
        Log.e(TAG, "Unexpected state");
    }

    public static void reportFailure() {
        fail();
    }

    public static void reportError() {
        fail();
    }

    public static void fail(Object value, String message) {
        Log.e(TAG, message + value);
    }
}
