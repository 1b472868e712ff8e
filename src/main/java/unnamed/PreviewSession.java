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
    }
}
