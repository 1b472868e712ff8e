// Stand-in for androidx.core.content.ContextCompat#checkSelfPermission (renamed AndroidX
// internal): 0 when the permission is granted, -1 otherwise.
package unnamed;

import android.content.Context;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
