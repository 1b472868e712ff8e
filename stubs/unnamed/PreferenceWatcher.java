// Stand-in for a library's preference watcher (renamed internal): records each changed key of one
// preferences file in the registry's pending list.
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceWatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferencesRegistry registry;
    public final String name;

    public PreferenceWatcher(PreferencesRegistry registry, String name) {
        this.registry = registry;
        this.name = name;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        synchronized (this.registry) {
            this.registry.pending.add(key);
        }
    }
}
