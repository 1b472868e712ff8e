/*
 * Keeps lyrics bookkeeping for songs: which song ids had generation requested and the latest state
 * per id, both in concurrent collections so any thread may update them.
 */
package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class LyricsProcessor {
    public final SongRepository songRepository;
    public final com.ralvalor.stems.application.StemzApplication application;
    public final Analytics analytics;
    public final StemifiedTrackCacheStorage storage;
    public final HandlerHolder handlerHolder;
    public final UserStore userStore;

    public LyricsProcessor(SongRepository songRepository, com.ralvalor.stems.application.StemzApplication application, Analytics analytics, StemifiedTrackCacheStorage storage, HandlerHolder handlerHolder, UserStore userStore) {
        this.songRepository = songRepository;
        this.application = application;
        this.analytics = analytics;
        this.storage = storage;
        this.handlerHolder = handlerHolder;
        this.userStore = userStore;
        // Registered last, once all fields are set; the field initializers below still run before
        // this body, so the handler sees both collections.
        songRepository.sinks.add(new StemsActionHandler(1, this));
    }

    /** Songs whose lyrics generation was dispatched (DispatchTask case 22). */
    public final java.util.Set<String> requested = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Lyrics state per song id. */
    public final java.util.Map<String, Object> states = new java.util.concurrent.ConcurrentHashMap<>();

    public final SongRepository getStore() {
        return songRepository;
    }

    /**
     * Replaces any earlier state for the id; a null id or state throws NullPointerException.
     */
    public final void updateState(String songId, Object state) {
        states.put(songId, state);
    }
}
