/*
 * Shows a string resource as a short toast through one static helper.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class Toaster {
    private Toaster() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
