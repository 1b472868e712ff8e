package unnamed;

public final class GetStemsAction implements StemsAction {
    public final String songId;
    public GetStemsAction(String songId) {
        this.songId = songId;
    }
}
