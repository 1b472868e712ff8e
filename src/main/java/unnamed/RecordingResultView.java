package unnamed;

/**
 * The recording screen's result panel (the recorded take): a container node with the caller's modifier, restarted through ContentLambda
 * variant 2.
 */
public final class RecordingResultView {
    private RecordingResultView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(RecordingResultView.class.getName().hashCode());
        Widgets.container("recordingResult", modifier, null, composer);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(controller, modifier, changed, 2);
        }
    }
}
