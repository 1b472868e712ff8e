package unnamed;

/** The user's stemified songs, as listed by the library. */
public class StemificationController {
    public final AccountRepository accountRepository;
    public final SongRepository songRepository;
    public final AppConfig appConfig;
    public final SongTipRegistry listenerRegistry;
    public final TaskRunner taskRunner;
    public final NetworkMonitor networkMonitor;
    public final HandlerHolder handlerHolder;
    public final StemifiedTrackCacheStorage storage;
    public final ListenerRegistry2 preferences;
    public Object state = StemsListEmpty.INSTANCE;

    public StemificationController(AccountRepository accountRepository, SongRepository songRepository, AppConfig appConfig, SongTipRegistry listenerRegistry, TaskRunner taskRunner, NetworkMonitor networkMonitor, HandlerHolder handlerHolder, StemifiedTrackCacheStorage storage, ListenerRegistry2 preferences) {
        this.accountRepository = accountRepository;
        this.songRepository = songRepository;
        this.appConfig = appConfig;
        this.listenerRegistry = listenerRegistry;
        this.taskRunner = taskRunner;
        this.networkMonitor = networkMonitor;
        this.handlerHolder = handlerHolder;
        this.storage = storage;
        this.preferences = preferences;
    }

    /** Reads the list again from the stemified-track storage. */
    public final void reload() {
        if (storage.tracks.isEmpty()) {
            state = StemsListEmpty.INSTANCE;
        }
    }
}
