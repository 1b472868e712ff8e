// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.os.Build;
import android.os.Trace;

public class FormEntry {
    public static void traceCounter(int value, String name) {
        if (Build.VERSION.SDK_INT >= 29) {
            Trace.setCounter(name, value);
        }
    }
}
