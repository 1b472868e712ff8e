package unnamed;

/** The recording screen's controls row: shown as RecordingContentView shows its content, ContentLambda variant 1. */
public final class RecordingControlsView {
    private RecordingControlsView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        RecordingContentView.show(RecordingControlsView.class, "recordingControls", 1, controller, modifier, composer, changed);
    }
}
