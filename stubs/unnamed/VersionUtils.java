// Stand-in for a library's version helper: the platform's SDK level.
package unnamed;

import android.os.Build;

public final class VersionUtils {
    private VersionUtils() {
    }

    public static int currentVersion() {
        return Build.VERSION.SDK_INT;
    }
}
