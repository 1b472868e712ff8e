package unnamed;

import android.content.SharedPreferences;

/**
 * The "dynamic_screen_screen_on_boarding_storage" preferences and the onboarding-complete flag
 * cached from them (read once, then kept in value).
 */
public final class OnboardingStorage {
    public Object preferences;
    public Object dispatchers;
    public boolean loaded;
    public boolean value;

    public OnboardingStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Built empty; the caller sets preferences and dispatchers. */
    public OnboardingStorage(int kind) {
    }
}
