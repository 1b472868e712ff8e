package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ClockModule extends SheetHolder {
}
