package unnamed;

/**
 * The recording screen's content (waveform and timer area): a container node with the caller's modifier, restarted through ContentLambda
 * variant 0. RecordingControlsView and RecordingResultView show theirs the same way.
 */
public final class RecordingContentView {
    private RecordingContentView() {
    }

    public static void show(RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        show(RecordingContentView.class, "recordingContent", 0, controller, modifier, composer, changed);
    }

    /** A container node tagged tag in a restart group keyed by view's name; restarted through ContentLambda variant. */
    static void show(Class<?> view, String tag, int variant, RecordingController controller, RenderOptions modifier, Composer composer, int changed) {
        composer.startRestartGroup(view.getName().hashCode());
        Widgets.container(tag, modifier, null, composer);
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentLambda(controller, modifier, changed, variant);
        }
    }
}
