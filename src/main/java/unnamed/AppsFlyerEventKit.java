package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class AppsFlyerEventKit {
    public final TaskRunner taskRunner;

    public AppsFlyerEventKit(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }
}
