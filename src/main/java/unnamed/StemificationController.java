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
    /** The stems projects of the stemification side, and the rows that follow them (Function0). */
    public final java.util.ArrayList<FlagValue> projects = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    public final FlagValue findProject(String id) {
        for (FlagValue project : projects) {
            if (project.id.equals(id)) {
                return project;
            }
        }
        return null;
    }

    /** A waiting project goes on; one whose processing stopped starts again: both are queued anew. */
    public final void resume(String id) {
        requeue(id);
    }

    public final void restart(String id) {
        requeue(id);
    }

    private void requeue(String id) {
        FlagValue project = findProject(id);
        if (project != null) {
            project.status = StatusNone.INSTANCE;
            project.progress = 0f;
            for (Object listener : new java.util.ArrayList<>(listeners)) {
                ((kotlin.jvm.functions.Function0<?>) listener).invoke();
            }
        }
    }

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
