package unnamed;

public final class UpdateStemsAction implements StemsAction {
    public final String songId;
    public final String title;
    public final String artistName;
    public UpdateStemsAction(String songId, String title, String artistName) {
        this.songId = songId;
        this.title = title;
        this.artistName = artistName;
    }
}
