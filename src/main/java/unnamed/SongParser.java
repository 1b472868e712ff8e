// Reads a song object of the songs API.
package unnamed;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class SongParser {
    /**
     * Builds a song from the JSON. Id and status are required, and a missing one throws
     * JSONException. Title and artist are null when absent.
     */
    public static StemsResultData parse(JSONObject json) throws JSONException {
        StemsResultData song = new StemsResultData();
        song.id = json.getString("id");
        // The error message is read for every status, but statusOf keeps it only for "error".
        song.status = statusOf(json.getString("status"), json.optString("error_message", null));
        song.title = json.optString("title", null);
        song.artist = json.optString("artist_name", null);
        // A missing created_at falls back to the parse time, so parsing at 1000 ms gives createdAt
        // 1000.
        song.createdAt = json.optLong("created_at", System.currentTimeMillis());
        song.separationTypes = new ArrayList();
        JSONObject results = json.optJSONObject("results");
        // Only a split_6 key under results adds a separation type; otherwise the list stays empty.
        if (results != null && results.has("split_6")) {
            song.separationTypes.add(SeparationType.SPLIT_6);
        }
        return song;
    }
    public static SongStatus statusOf(String status, String message) throws JSONException {
        switch (status) {
            case "uploaded": return UploadedStatus.INSTANCE;
            case "processing": return ProcessingStatus.INSTANCE;
            case "queued": return QueuedStatus.INSTANCE;
            case "completed": return CompletedStatus.INSTANCE;
            case "archived": return StemsEmptyTag.INSTANCE;
            case "error": return new ErrorStatus(message);
            // Any other status string makes the whole parse fail.
            default: throw new JSONException("Unknown song status: " + status);
        }
    }
}
