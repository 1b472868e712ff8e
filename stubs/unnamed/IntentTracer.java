// Stand-in for the credential library's intent setup: puts the request and its type on the
// intent that starts the hidden sign-in activity.
package unnamed;

import android.content.Intent;
import android.os.Parcelable;

public final class IntentTracer {
    private IntentTracer() {
    }

    public static void attach(Object options, Intent intent, String type) {
        if (options instanceof Parcelable) {
            intent.putExtra("REQUEST_TYPE_EXTRA", (Parcelable) options);
        }
        intent.putExtra("TYPE", type);
    }
}
