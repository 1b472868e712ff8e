package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class PermissionPreferences {
    public final android.content.SharedPreferences preferences;

    public PermissionPreferences(android.content.SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
