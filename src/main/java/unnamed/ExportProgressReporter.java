package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ExportProgressReporter {
    /** The current export state (an ExportProgress while an export runs). */
    public Object state;

    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    public void report(Object newState) {
        state = newState;
        for (Object listener : new java.util.ArrayList<>(listeners)) {
            ((kotlin.jvm.functions.Function0<?>) listener).invoke();
        }
    }

    public final void addListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
