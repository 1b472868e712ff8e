package unnamed;

/** Asks the server to delete the song with the given id. */
public final class DeleteSongAction implements StemsAction {
    public final String songId;

    public DeleteSongAction(String songId) {
        this.songId = songId;
    }
}
