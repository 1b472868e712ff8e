package unnamed;

/** Creates stems projects from songs. */
public class CreateStemsController {
    public final SongRepository songRepository;
    public final java.io.File cacheDir;
    public final AppConfig appConfig;
    public final Analytics analytics;
    public final SyncRepository syncRepository;
    public final NetworkMonitor networkMonitor;
    public final StemifiedTrackCacheStorage storage;
    public final HandlerHolder handlerHolder;
    public final LinkedNode executor;
    public final ListenerRegistry2 preferences;
    public Object state = CreateStemsFinished.INSTANCE;

    public CreateStemsController(SongRepository songRepository, java.io.File cacheDir, AppConfig appConfig, Analytics analytics, SyncRepository syncRepository, NetworkMonitor networkMonitor, StemifiedTrackCacheStorage storage, HandlerHolder handlerHolder, LinkedNode executor, ListenerRegistry2 preferences) {
        this.songRepository = songRepository;
        this.cacheDir = cacheDir;
        this.appConfig = appConfig;
        this.analytics = analytics;
        this.syncRepository = syncRepository;
        this.networkMonitor = networkMonitor;
        this.storage = storage;
        this.handlerHolder = handlerHolder;
        this.executor = executor;
        this.preferences = preferences;
    }

    public final void post(Object newState) {
        state = newState;
    }

    /** Queues the song: it waits in SongPending until its stems project is created. */
    public final void startStemification(Object song, LaunchSource source) {
        post(new SongPending(song));
    }
}
