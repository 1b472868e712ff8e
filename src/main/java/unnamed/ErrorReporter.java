package unnamed;

import android.util.Log;

/** An error to report later (MultiTaskRunnable's default kind); report logs it. */
public final class ErrorReporter {
    public final String message;

    public ErrorReporter(String message) {
        this.message = message;
    }

    public static void report(Object error) {
        Log.e("ErrorReporter", error instanceof ErrorReporter ? ((ErrorReporter) error).message : String.valueOf(error));
    }
}
