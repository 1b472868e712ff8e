// Asks the server to separate a song into stems, and waits until it is done.
package unnamed;

import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetStemsAction implements StemsAction {
    public final String songId;
    public final String actionId = UUID.randomUUID().toString();
    public GetStemsAction(String songId) {
        this.songId = songId;
    }
    public String getName() {
        return "separate_stems_project";
    }
    public String getId() {
        return actionId;
    }
    public String toJson() {
        try {
            return new JSONObject().put("action_id", actionId).put("song_id", songId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
