// Stand-in for the social login/events SDK (renamed internals): Keeps the resumed activity for the sign-in holder, weakly.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

public final class LifecycleRelay implements Application.ActivityLifecycleCallbacks {
    public final DispatchHolder holder;
    public LifecycleRelay(int kind, DispatchHolder holder) {
        this.holder = holder;
    }
    public void onActivityCreated(Activity activity, Bundle state) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityResumed(Activity activity) {
        holder.tertiary = new WeakReference<>(activity);
    }
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {
        Object ref = holder.tertiary;
        if (ref instanceof WeakReference && ((WeakReference) ref).get() == activity) {
            holder.tertiary = null;
        }
    }
}
