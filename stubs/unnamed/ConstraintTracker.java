// Stand-in for the work scheduler's constraint tracker: checks the tracked specs' charging and network constraints now.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ConstraintTracker {
    private final Context context;
    public final Executor executor;
    public final Object callback;
    private final List specs = new ArrayList();

    public ConstraintTracker(Context context, Executor executor, Object callback) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
    }

    public void setTrackedWorkSpecs(List workSpecs) {
        specs.clear();
        specs.addAll(workSpecs);
    }

    /**
     * Polls charging and network at each call and never notifies callback; the work scheduler's
     * tracker also watches other constraints, such as low battery and storage, and notifies its
     * callback.
     */
    public boolean areConstraintsMet(String workSpecId) {
        for (Object item : specs) {
            WorkSpec spec = (WorkSpec) item;
            if (!spec.id.equals(workSpecId)) {
                continue;
            }
            if (spec.requiresCharging) {
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                if (plugged == 0) {
                    return false;
                }
            }
            if (spec.requiresNetwork) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    return false;
                }
            }
        }
        return true;
    }
}
