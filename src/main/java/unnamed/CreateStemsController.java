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

    /** Reads the song's metadata on the executor (DispatchTask case 8); the state is SongEmpty meanwhile. */
    public final void startStemification(android.net.Uri song, AudioSourceType source) {
        post(SongEmpty.INSTANCE);
        executor.execute(new DispatchTask(8, this, song, source));
    }
}
