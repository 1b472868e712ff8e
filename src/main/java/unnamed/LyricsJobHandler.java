package unnamed;

/** Runs lyrics jobs of the action module; its task runner and storage are set after building. */
public class LyricsJobHandler {
    public TaskRunner taskRunner;
    public StemifiedTrackCacheStorage trackCacheStorage;
}
