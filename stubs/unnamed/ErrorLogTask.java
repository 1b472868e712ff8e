// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import android.util.Log;

public final class ErrorLogTask implements Runnable {
    public final String message;
    public final Object error;
    public ErrorLogTask(Object client, String message, Object error) {
        this.message = message;
        this.error = error;
    }
    public void run() {
        Log.e("FA", message);
    }
}
