// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.util.Log;
import kotlin.jvm.functions.Function1;

public class ResultHelper {
    public static void appendLogSite(int style, LogSiteInfo site, StringBuilder builder) {
        builder.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
    }
    public static StateSnapshot currentSnapshot() {
        return StateSnapshot.CURRENT.get();
    }
    public static StateSnapshot makeCurrentNonObservable(StateSnapshot snapshot) {
        StateSnapshot previous = StateSnapshot.CURRENT.get();
        if (snapshot != null) {
            snapshot.readObserverSuspended = true;
        }
        return previous;
    }
    public static void restoreNonObservable(StateSnapshot snapshot, StateSnapshot previous, Function1 readObserver) {
        if (snapshot != null) {
            snapshot.readObserverSuspended = false;
            snapshot.readObserver = readObserver;
        }
        StateSnapshot.CURRENT.set(previous);
    }
    public static void logError(String message, Throwable error) {
        Log.e("ResultHelper", message, error);
    }
}
