package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

/** A counter kept in the "user_profile" preferences, with listeners told when it changes. */
public final class ListenerRegistry2 {
    public interface Listener {
        default void onAppOpened() {
        }

        default void onChanged() {
        }
    }

    public final AppConfig config;
    public final SharedPreferences preferences;
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public int count;
    /** Set once the first demo track has been played (PlayerStateRunnable); kept with the count. */
    public boolean triggered;

    public ListenerRegistry2(AppConfig config, SharedPreferences preferences) {
        this.config = config;
        this.preferences = preferences;
        this.count = preferences.getInt("count", 0);
        this.triggered = preferences.getBoolean("triggered", false);
    }

    /** Persists the current count. */
    public final void prepare() {
        preferences.edit().putInt("count", count).putBoolean("triggered", triggered).apply();
    }

    public final void markChanged() {
        prepare();
    }
}
