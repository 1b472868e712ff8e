// Stand-in for the UI toolkit's cached reflective lookup of View.computeFitSystemWindows before API 29.
package unnamed;

import java.lang.reflect.Method;

public final class ViewFitUtils {
    public static boolean methodLookedUp;
    public static Method fitMethod;

    private ViewFitUtils() {
    }
}
