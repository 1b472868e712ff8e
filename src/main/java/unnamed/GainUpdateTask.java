/*
 * Runnable carrying one channel's gain. Running it forwards to FloatUpdateTask.notify as kind 4
 * with that channel, so it reaches the same PlaybackValueListeners.
 */
package unnamed;

public final class GainUpdateTask implements Runnable {
    public final Session controller;
    public final float gain;
    public final int channel;
    public GainUpdateTask(Session controller, float gain, int channel) {
        this.controller = controller;
        this.gain = gain;
        this.channel = channel;
    }
    public void run() {
        FloatUpdateTask.notify(controller, 4, gain, channel);
    }
}
