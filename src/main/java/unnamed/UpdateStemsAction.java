// Sends a song's new title and artist name to the server.
package unnamed;

import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateStemsAction implements StemsAction {
    public final String songId;
    public final String title;
    public final String artistName;
    /**
     * A fresh random UUID per instance, so each action carries its own id in both getId and the
     * JSON.
     */
    public final String actionId = UUID.randomUUID().toString();
    public UpdateStemsAction(String songId, String title, String artistName) {
        this.songId = songId;
        this.title = title;
        this.artistName = artistName;
    }
    public String getName() {
        return "update_song";
    }
    public String getId() {
        return actionId;
    }
    public String toJson() {
        try {
            // putOpt leaves artist_name out of the JSON when artistName is null, instead of
            // writing a null value.
            return new JSONObject().put("action_id", actionId).put("song_id", songId).put("title", title).putOpt("artist_name", artistName).toString();
        } catch (JSONException e) {
            // The JSONException is rethrown as an unchecked exception, so toJson declares no
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
