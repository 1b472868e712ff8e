/*
 * Keeps one change listener for each SharedPreferences file name, registering a PreferenceWatcher
 * the first time a name is watched. The name __default__ selects the app's default preferences
 * instead of a named file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferencesRegistry {
    public final HashMap listeners = new HashMap();
    public final ArrayList pending = new ArrayList();
    public final Context context;
    public final LinkedNode store;

    public PreferencesRegistry(Context context, LinkedNode store) {
        this.context = context;
        this.store = store;
    }

    public final void watchPreferences(String str) {
        // Synchronized so the containsKey check and the put act as one step; without it, two
        // threads could register two watchers for one name.
        synchronized (this) {
            if (this.listeners.containsKey(str)) {
                return;
            }
            SharedPreferences sharedPreferences = Objects.equals(str, "__default__") ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(str, 0);
            PreferenceWatcher watcher = new PreferenceWatcher(this, str);
            // The map holds the watcher strongly, because SharedPreferences keeps registered
            // listeners only weakly and would otherwise let it be collected.
            this.listeners.put(str, watcher);
            sharedPreferences.registerOnSharedPreferenceChangeListener(watcher);
        }
    }
}
