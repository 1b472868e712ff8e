package unnamed;

import android.content.Context;

/** The screen context that permission requests and rationale checks run against (an Activity). */
public final class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }
}
