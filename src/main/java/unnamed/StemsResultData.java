// A song as the server describes it: id, processing status and the separations it already has.
package unnamed;

import java.util.List;

public class StemsResultData {
    public SongStatus status;
    public List separationTypes;
    public String id;
    public Object tag;
    public String title;
    public String artist;
    public long createdAt;
}
