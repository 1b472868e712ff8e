package unnamed;

import android.util.Log;

/** Reports of states the code does not expect; each call logs and returns. */
public final class BundleLogger {
    private static final String TAG = "BundleLogger";

    private BundleLogger() {
    }

    public static void reportUnexpected() {
        Log.e(TAG, "Unexpected case", new IllegalStateException());
    }
}
