package unnamed;

/**
 * The recording screen's controls row: a container node with the caller's modifier, restarted through ContentLambda
 * variant 1.
 */
public final class RecordingControlsView {
    private RecordingControlsView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(RecordingControlsView.class.getName().hashCode());
        Widgets.container("recordingControls", modifier, null, composer);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(controller, modifier, changed, 1);
        }
    }
}
