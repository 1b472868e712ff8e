/*
 * Forwards log lines and non-fatal errors to the FirebaseCrashlytics instance it is given;
 * recordError goes through recordException, so a subclass that overrides recordException also
 * changes recordError.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Sends non-fatal errors and log lines to Crashlytics. */
public class CrashReporter {
    public final FirebaseCrashlytics firebaseCrashlytics;
    public final FirebaseCrashlytics crashlytics;

    public CrashReporter(FirebaseCrashlytics crashlytics) {
        this.firebaseCrashlytics = crashlytics;
        this.crashlytics = crashlytics;
    }

    public void log(String tag, String message) {
        // Tag and message become one line, such as "Sync: started".
        firebaseCrashlytics.log(tag + ": " + message);
    }

    public void recordError(String tag, String message) {
        // The new Throwable's stack trace points at this call.
        recordException(tag, message, new Throwable(message));
    }

    public void recordException(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
        firebaseCrashlytics.recordException(throwable);
    }
}
