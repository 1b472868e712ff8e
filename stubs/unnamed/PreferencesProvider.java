// Stand-in for the social SDK's lazy opener of its app-link preferences file.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PreferencesProvider implements Function0 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    private PreferencesProvider() {
    }

    @Override
    public Object invoke() {
        return SdkContext.applicationContext().getSharedPreferences("com.facebook.sdk.appLinkPreferences", 0);
    }
}
