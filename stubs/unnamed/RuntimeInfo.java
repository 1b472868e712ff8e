// Stand-in for the media library's runtime utilities: a description of the device, set when the class loads.
package unnamed;

import android.os.Build;

public final class RuntimeInfo {
    public static final String value = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
