// SharedPreferences opened on first use.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class LazyPreferences {
    public final Context context;
    public final String name;
    public SharedPreferences preferences;
    public LazyPreferences(Context context, String name) {
        this.context = context;
        this.name = name;
    }
    /**
     * Synchronized so that concurrent first calls open the preferences only once, and later calls
     * return the cached instance; its type is Object, so callers cast it to SharedPreferences.
     */
    public synchronized Object getValue() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
