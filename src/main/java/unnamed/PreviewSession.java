package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class PreviewSession {
    public final AppStateHolder appState;
    public final NetworkMonitor networkMonitor;
    public final ProgressTracker progressTracker;

    public PreviewSession(AppStateHolder appState, NetworkMonitor networkMonitor, ProgressTracker progressTracker) {
        this.appState = appState;
        this.networkMonitor = networkMonitor;
        this.progressTracker = progressTracker;
        appState.listeners.add(new RecorderListener(status -> {
            if (status instanceof RecordedStatus) {
                String path = ((RecordedStatus) status).getPath();
                if (!path.equals(lastPath)) {
                    lastPath = path;
                    onRecorded(path);
                }
            } else if (status == IdleStatus.INSTANCE) {
                lastPath = null;
                recording = null;
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /** Told each stage change (RecordingViewModel, RecordingPermissionPresenter). */
    public interface Listener {
        void onChanged(PreviewStage stage);
    }

    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();
    /** The finished recording under preview (its path), or null. */
    public String recording;
    /** Null while no finished recording awaits; TOO_LONG when it is past the unpaid limit, else DONE. */
    public PreviewStage stage;
    private String lastPath;

    /**
     * A finished recording: without full access, 5 whole minutes or more is too long (the same
     * unpaid limit as an imported file); the recording is then not kept.
     */
    public final void onRecorded(String path) {
        float seconds = appState.getEngine().getRecorderCurrentTime();
        boolean tooLong = !networkMonitor.hasFullAccess() && (long) (seconds * 1000f) / 60000 >= 5;
        recording = tooLong ? null : path;
        setStage(tooLong ? PreviewStage.TOO_LONG : PreviewStage.DONE);
    }

    /** Closes the preview's dialog stage. */
    public final void reset() {
        setStage(null);
    }

    private void setStage(PreviewStage value) {
        stage = value;
        for (Object listener : new java.util.ArrayList<>(listeners)) {
            ((Listener) listener).onChanged(value);
        }
    }
}
