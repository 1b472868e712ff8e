// Stand-in for the social login/events SDK (renamed internals; no server here): The objects (and classes) that threw once; code guarded by them does not run again.
package unnamed;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    public static final Set crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public static final Set crashingClasses = crashingObjects;
    public static void handleThrowable(Object owner, Throwable error) {
        crashingObjects.add(owner);
        Log.w("CrashGuard", "Disabled after a crash: " + owner, error);
    }
    /** The owners that threw once (the same set as crashingObjects). */
    public static final Set disabled = crashingObjects;

    public static void report(Object owner, Throwable error) {
        handleThrowable(owner, error);
    }

    public static void handle(Object owner, Throwable error) {
        handleThrowable(owner, error);
    }
}
