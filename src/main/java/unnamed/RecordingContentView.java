package unnamed;

/**
 * The recording screen's content (waveform and timer area): a container node with the caller's modifier, restarted through ContentLambda
 * variant 0.
 */
public final class RecordingContentView {
    private RecordingContentView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(RecordingContentView.class.getName().hashCode());
        Widgets.container("recordingContent", modifier, null, composer);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(controller, modifier, changed, 0);
        }
    }
}
