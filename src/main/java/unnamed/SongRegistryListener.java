package unnamed;

/** Told when the new-song tip becomes dismissible or not. */
public interface SongRegistryListener {
    void onDismissible(boolean dismissible);
}
