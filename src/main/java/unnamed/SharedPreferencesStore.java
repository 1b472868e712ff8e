package unnamed;

import android.content.SharedPreferences;

/** The config sync's stored state, in its own preferences file. */
public final class SharedPreferencesStore {
    public final SharedPreferences preferences;
    /** When a sync was last triggered (-1: due), and whether it was read from the preferences yet. */
    public long lastTriggeredAt;
    public boolean timestampLoaded;

    public SharedPreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
