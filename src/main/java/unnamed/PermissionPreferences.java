package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class PermissionPreferences {
    public final android.content.SharedPreferences preferences;

    public PermissionPreferences(android.content.SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Whether the record-audio permission was asked for once. */
    public final boolean getAsked() {
        return preferences.getBoolean("record_audio_permission_asked", false);
    }

    public final void setAsked(boolean asked) {
        preferences.edit().putBoolean("record_audio_permission_asked", asked).apply();
    }
}
