/*
 * Builds the AppManifest that describes this install from the app config and the Android context.
 * It holds the installation id, the package's version name, a fixed version string, the default
 * locale's language tag and a phone or tablet size class.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Locale;

/** The dynamic-screen SDK's settings: the manifest it describes this app install with. */
public final class SettingsProvider {
    public final AppConfig config;

    public SettingsProvider(AppConfig config) {
        this.config = config;
    }

    public AppManifest manifest() {
        return getManifest();
    }

    public AppManifest getManifest() {
        Context context = (Context) config.application;
        String versionName = "";
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName becomes empty, so this field of the manifest is never null.
            versionName = name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package has no version name.
        }
        // Example: a smallestScreenWidthDp of 600 or more gives "tablet", while 411 gives "phone".
        String sizeCategory = context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
        return new AppManifest(config.getInstallationId(), versionName, "7.08.00", Collections.emptyMap(),
                Collections.emptySet(), Locale.getDefault().toLanguageTag(), sizeCategory, Collections.emptyMap());
    }
}
