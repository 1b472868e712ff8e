// Stand-in for the renamed media-player front end whose core holds the player state.
package unnamed;

public final class Presenter {
    public final PlaybackCore core;

    public Presenter(PlaybackCore core) {
        this.core = core;
    }
}
