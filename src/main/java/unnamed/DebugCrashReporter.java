package unnamed;

import android.util.Log;

/** The crash reporter of debug builds: writes to Logcat only. */
public final class DebugCrashReporter extends CrashReporter {
    public DebugCrashReporter() {
        super(null);
    }

    @Override
    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void recordException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
