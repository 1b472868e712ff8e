package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioRoutingMonitor holder;

    public RoutingChangeListener(AudioRoutingMonitor holder) {
        this.holder = holder;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        AudioRoutingMonitor self = this.holder;
        // With no listener, the change is dropped; otherwise it is handled on the app executor
        // rather than the callback thread.
        if (self.routingListener == null) {
            return;
        }
        AppExecutors.getExecutor().execute(new TaggedRunnable(21, self, audioRouting));
    }
}
