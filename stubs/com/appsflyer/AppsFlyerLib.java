// Stand-in for the attribution SDK (an outside service, not rebuilt): there is no attribution network to ask, so
// every install is organic. Like the SDK, it hands the conversion data to the listener at each start, with
// is_first_launch true only at the install's first start.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public final class AppsFlyerLib {
    private AppsFlyerLib() {
    }

    public static void start(Context context, AppsFlyerConversionListener listener) {
        SharedPreferences preferences = context.getSharedPreferences("appsflyer_stand_in", 0);
        boolean firstLaunch = !preferences.getBoolean("launched", false);
        preferences.edit().putBoolean("launched", true).apply();
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        conversionData.put("is_first_launch", firstLaunch);
        listener.onConversionDataSuccess(conversionData);
    }
}
