package unnamed;

/** A dependency that definitions resolve: the playback. */
public interface Playback {
}
