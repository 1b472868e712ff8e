// Stand-in for the crash reporter's default settings transform: ignores the JSON and gives the default settings, valid for one hour.
package unnamed;

import org.json.JSONObject;

public final class FontRequestConfig implements SettingsParser {
    @Override
    public SettingsData buildFromJson(TimeSource timeSource, JSONObject json) {
        return new SettingsData(timeSource.getTime() + 3600 * 1000L, new SessionSettings(8, 4), new CrashFeatureFlags(true, false, false), 10.0, 1.2, 60);
    }
}
