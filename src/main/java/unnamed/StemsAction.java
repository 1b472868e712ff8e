package unnamed;

/** An action job on the user's songs, run by a SongActionHandler. */
public interface StemsAction {
}
