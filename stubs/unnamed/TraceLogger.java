// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): only the members its callers use.
package unnamed;

import android.os.Build;
import android.os.Trace;

public class TraceLogger {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
