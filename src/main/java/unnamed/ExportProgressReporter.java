package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ExportProgressReporter {
    /** The current export state (an ExportProgress while an export runs). */
    public Object state;

    public void report(Object newState) {
        state = newState;
    }
}
