package unnamed;

/** Every stem of the demo track is on the device. */
public final class DemoTrackAvailable extends DemoTrackState {
    public static final DemoTrackAvailable INSTANCE = new DemoTrackAvailable();

    private DemoTrackAvailable() {
    }
}
