/*
 * Forwards audio routing changes to a background executor as a DispatchTask2 of kind 15 that
 * carries the holder and the routing object.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final MatchResult holder;

    public RoutingChangeListener(MatchResult holder) {
        this.holder = holder;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        MatchResult self = this.holder;
        // With no routingListener set, the change is dropped and no task is queued.
        if (self.routingListener == null) {
            return;
        }
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new DispatchTask2(15, self, audioRouting));
    }
}
