package unnamed;

/** The recording screen's result panel (the recorded take): shown as RecordingContentView shows its content, ContentLambda variant 2. */
public final class RecordingResultView {
    private RecordingResultView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        RecordingContentView.show(RecordingResultView.class, "recordingResult", 2, controller, modifier, composer, changed);
    }
}
