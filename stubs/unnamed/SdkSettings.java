// Stand-in for the social login/events SDK (renamed internals; no server here): The social SDK's settings: its application context and its domain.
package unnamed;

import android.content.Context;

public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();
    public static Context applicationContext;
    public static String facebookDomain = "facebook.com";
    public static String getFacebookDomain() {
        return facebookDomain;
    }
    public static Context getApplicationContext() {
        return applicationContext;
    }
}
