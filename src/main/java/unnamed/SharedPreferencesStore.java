package unnamed;

import android.content.SharedPreferences;

/** The config sync's stored state, in its own preferences file. */
public final class SharedPreferencesStore {
    public final SharedPreferences preferences;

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
