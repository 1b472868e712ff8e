// Hands an engine value change (speed 0, metronome gain 1, position 2, pitch 3) to the mixers' callbacks on the controller's handler.
package unnamed;

public final class FloatUpdateTask implements Runnable {
    public final Session controller;
    public final float value;
    public final int kind;
    public FloatUpdateTask(Session controller, float value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }
    /**
     * Run passes channel -1, and GainUpdateTask reuses notify with kind 4 and a real channel.
     */
    public void run() {
        notify(controller, kind, value, -1);
    }
    public static void notify(Session controller, int kind, float value, int channel) {
        for (ActionCallback subscriber : controller.subscribers) {
            // Only kind-1 subscribers are read, and their targets are cast to StemMixer. Each of a
            // mixer's callbacks whose target is a PlaybackValueListener then receives the kind,
            // value and channel.
            if (subscriber.kind != 1) continue;
            for (ActionCallback callback : ((StemMixer) subscriber.target).callbacks) {
                if (callback.target instanceof PlaybackValueListener) {
                    ((PlaybackValueListener) callback.target).onPlaybackValueChanged(kind, value, channel);
                }
            }
        }
    }
}
