package unnamed;

/** Some stem of the demo track is not downloaded. */
public final class DemoTrackMissing extends DemoTrackState {
    public static final DemoTrackMissing INSTANCE = new DemoTrackMissing();

    private DemoTrackMissing() {
    }
}
