package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class NavigationBinding {
    public final TaskRunner taskRunner;

    public NavigationBinding(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
