package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class NetworkModule extends SheetHolder {
    /** Shows a stems project's failure in the error popup. */
    public final void showError(Object event) {
        show(event);
    }
}
