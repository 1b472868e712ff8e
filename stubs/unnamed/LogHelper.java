// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import android.util.Log;

public final class LogHelper {
    public LogHelper(int kind) {}
    public static void warn(String message, Exception error) {
        Log.w("LogHelper", message, error);
    }
    public void onFailure(Exception error) {
        Log.w("LogHelper", "Task failed", error);
    }
}
