package unnamed;

/** Listener of PendingPopupRequest. */
public interface SongPopupListener {
    void onPopupRequested();
}
