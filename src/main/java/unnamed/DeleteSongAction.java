/*
 * Describes a delete_song request for one song id, turned into JSON together with its own action
 * id.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/** Asks the server to delete the song with the given id. */
public final class DeleteSongAction implements StemsAction {
    public final String songId;
    /**
     * Random for each instance, so two actions for the same song still get different ids.
     */
    private final String actionId = UUID.randomUUID().toString();

    public DeleteSongAction(String songId) {
        this.songId = songId;
    }

    @Override
    public String getName() {
        return "delete_song";
    }

    @Override
    public String getId() {
        return actionId;
    }

    @Override
    public String toJson() {
        try {
            // Gives JSON such as {"action_id":"<uuid>","song_id":"42"}; a JSONException is
            // rethrown unchecked.
            return new JSONObject().put("action_id", actionId).put("song_id", songId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
