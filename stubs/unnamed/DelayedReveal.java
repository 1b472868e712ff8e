// Stand-in for the UI toolkit runtime (renamed internals): only the members its callers use.
package unnamed;

import android.util.Log;

public class DelayedReveal {
    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    /** Permission requests launched and not yet answered, oldest first. */
    public final java.util.ArrayDeque pendingPermissionRequests = new java.util.ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();
    /** Transactions waiting to run. */
    public final java.util.ArrayDeque pendingActions = new java.util.ArrayDeque();
    public StateFragment parent;
    public Object host;
    /** Dispatches fragment lifecycle callbacks (ViewHolderWrapper kind 15). */
    public final ViewHolderWrapper dispatcher = new ViewHolderWrapper(15, new java.util.concurrent.CopyOnWriteArrayList(), this);

    /** Runs the pending transactions in order; returns whether any ran. */
    public boolean reveal(boolean allowStateLoss) {
        boolean ran = false;
        Runnable action;
        while ((action = (Runnable) pendingActions.pollFirst()) != null) {
            action.run();
            ran = true;
        }
        return ran;
    }
}
