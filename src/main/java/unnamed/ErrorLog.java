package unnamed;

import android.util.Log;

/** Reports of branches that should never run; each call logs with a stack trace and returns. */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    public static void unreachable() {
        Log.e(TAG, "Unreachable code reached", new IllegalStateException());
    }

    public static void report(String message) {
        Log.e(TAG, message, new IllegalStateException(message));
    }

    public static void onError(Exception e) {
        Log.e(TAG, "Unexpected error", e);
    }

    public static void failWithCause(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void noMatch() {
        report("No branch matched");
    }

    public static void log(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.e(TAG, sb.toString());
    }

    public static void report() {
        report("Unexpected state");
    }

    /** Fails with the message followed by the value (LoggerProvider). */
    public static void failWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    /** A type test over a closed set of types matched none of them. */
    public static void noBranchMatched() {
        Log.e(TAG, "No branch matched", new IllegalStateException());
    }

    public static void unexpectedBranch() {
        Log.e(TAG, "Unexpected branch", new IllegalStateException());
    }
}
