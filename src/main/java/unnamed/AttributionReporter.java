/*
 * Reports install-attribution results from the AppsFlyer conversion listener to an EventLogger as
 * JSON strings. A success is logged at most once per preferences store: the
 * "appsflyer_attribution_done" flag is read before logging and set only after it. Failures are
 * logged every time they arrive.
 */
package unnamed;

import android.content.SharedPreferences;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionReporter implements AppsFlyerConversionListener {

    /**
     * Holds the one-shot flag that keeps a success from being reported a second time.
     */
    public final SharedPreferences preferences;
    public final EventLogger analytics;

    public AttributionReporter(SharedPreferences preferences, EventLogger analytics) {
        this.preferences = preferences;
        this.analytics = analytics;
    }

    @Override
    public final void onConversionDataFail(String error) {
        // Throws NullPointerException on a null error before any JSON is built.
        error.getClass();
        try {
            JSONObject errorJson = new JSONObject();
            errorJson.put("error_message", error);
            EventLogger tracker = this.analytics;
            String errorJsonString = errorJson.toString();
            errorJsonString.getClass();
            // If put throws JSONException, the empty catch below drops it and nothing is logged
            // for this failure.
            tracker.log("", errorJsonString);
        } catch (JSONException exception) {
        }
    }

    @Override
    public final void onConversionDataSuccess(Map conversionData) {
        conversionData.getClass();
        // A success already recorded in preferences makes every later callback do nothing.
        if (!this.preferences.getBoolean("appsflyer_attribution_done", false)) {
            JSONObject rawPayload = new JSONObject(conversionData);
            JSONObject resultJson = new JSONObject();
            String resultJsonString;
            try {
                resultJson.put("appsflyer_raw_payload", rawPayload.toString());
                resultJsonString = resultJson.toString();
                resultJsonString.getClass();
            } catch (JSONException exception) {
                // Fallback payload, so the success event is still sent with an empty raw payload
                // when serialisation fails.
                resultJsonString = "{\"appsflyer_raw_payload\" : \"\"}";
            }
            this.analytics.log("event_kit#appsflyer#user_attribution_succeeded", resultJsonString);
            // The flag is written only after log returns, so if logging throws, the next callback
            // will try again.
            this.preferences.edit().putBoolean("appsflyer_attribution_done", true).apply();
        }
    }
}
