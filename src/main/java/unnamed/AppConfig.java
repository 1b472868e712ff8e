package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.util.UUID;

/**
 * The SDK configuration: debug when the app is debuggable, and a user id made once per install
 * and kept in the "user_profile" preferences.
 */
public final class AppConfig {
    public final boolean debug;
    public final Object userId;
    public final Object application;
    /** Dynamic-screen SDK settings; null until the SDK is configured with them. */
    public Object encoderName;
    public Object primaryAssetName;
    public Object secondaryAssetName;
    public Object themeId;

    public AppConfig(boolean debug, Object userId, Object application) {
        this.debug = debug;
        this.userId = userId;
        this.application = application;
    }

    /** The account kit's installation id: this install's generated user id. */
    public String getInstallationId() {
        return (String) userId;
    }

    /** The account kit's app key at the account server: the application's package name. */
    public String getAppKey() {
        return ((Context) application).getPackageName();
    }

    public static AppConfig load(Context application) {
        boolean debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        SharedPreferences preferences = application.getSharedPreferences("user_profile", 0);
        String userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("user_id", userId).apply();
        }
        AppConfig config = new AppConfig(debug, userId, application);
        // The SDK's primary asset is its navigation pack (the config sync sends its events under this name).
        config.primaryAssetName = "dynamic_configuration";
        return config;
    }
}
