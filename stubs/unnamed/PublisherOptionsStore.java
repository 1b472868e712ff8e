// Stand-in for the ads SDK's publisher option store: one shared preferences file of flags, ids and creation times.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PublisherOptionsStore {
    public static PublisherOptionsStore instance;
    private final SharedPreferences preferences;

    public PublisherOptionsStore(Context context) {
        this.preferences = context.getSharedPreferences("admob_publisher_options", Context.MODE_PRIVATE);
    }

    public void putBoolean(boolean value, String key) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
