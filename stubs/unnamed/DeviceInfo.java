// Stand-in for the image library's device name constant.
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String NAME = Build.DEVICE;

    private DeviceInfo() {
    }
}
