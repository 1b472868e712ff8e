/*
 * Player wrapper: setPosition runs checkThread, then forwards the position to the player cast to
 * PlayerDelegate.
 */
package unnamed;

public final class PlaybackController
        extends PlayerWrapperBase {
    public PlaybackController(PlayerConfig consumer) {

        super(consumer);
    }

    public final void setPosition(int position) {
        checkThread();
        ((PlayerDelegate) player).applyPosition(position);
    }
}
