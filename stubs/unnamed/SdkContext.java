// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import android.content.Context;

public class SdkContext {
    public static Context applicationContext() {
        return SdkSettings.getApplicationContext();
    }
}
