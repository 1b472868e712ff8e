// Stand-in for the crash reporter's settings JSON transform: builds settings data from one settings JSON version.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    SettingsData buildFromJson(TimeSource timeSource, JSONObject json) throws JSONException;
}
