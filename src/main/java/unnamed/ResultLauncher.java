package unnamed;

/** A registered activity-result launch (LauncherHandler): start it with an input, unregister when done. */
public abstract class ResultLauncher extends ActivityLauncher<Object> {
    public abstract void unregister();
}
