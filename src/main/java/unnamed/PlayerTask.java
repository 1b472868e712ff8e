/*
 * Runnable that performs one of two actions on a playback controller. Kind 0 calls the static
 * PlaybackController.reset, and any other kind calls stop.
 */
package unnamed;

public final class PlayerTask implements Runnable {
    public final PlaybackController controller;
    public final int kind;

    public PlayerTask(PlaybackController playbackController, int kind) {
        super();
        this.kind = kind;
        this.controller = playbackController;
    }

    @Override
    public final void run() {
        PlaybackController controller = this.controller;
        int kind;
        if((kind = this.kind) != 0) {
            controller.stop();
        }
        else {
            PlaybackController.reset(controller);
        }
    }
}
