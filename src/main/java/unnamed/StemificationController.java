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
    /** The rows that follow the stems projects (Function0). */
    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    /** A project as its row reads it, from the one record of the projects (statuses). */
    public final FlagValue findProject(String id) {
        ProjectStatus project = statuses.get(id);
        return project == null ? null : new FlagValue(project.id, project.name, project.previewUrl, project.status);
    }

    /** Both are queued anew: a waiting project asks again for its stems, a separated one not yet downloaded gets them. */
    public final void resume(String id) {
        setStatus(id, StatusNone.INSTANCE);
        SongRepository.dispatch(songRepository, new GetStemsAction(id));
    }

    public final void restart(String id) {
        setStatus(id, StatusNone.INSTANCE);
        download(id);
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
        songRepository.sinks.add(new StemsActionHandler(2, this));
    }

    /** The stems projects by id, as the stems action queue last left them (StemsActionHandler). */
    public final java.util.LinkedHashMap<String, ProjectStatus> statuses = new java.util.LinkedHashMap<>();
    /** Where the song of each project created here came from, until its stems are downloaded. */
    public final java.util.HashMap<String, AudioSourceType> projectSources = new java.util.HashMap<>();
    /** Projects being restored: their stems are downloaded as soon as they are separated. */
    public final java.util.Set<String> restoringIds = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Separated stems are downloaded at once while the device is connected. */
    public boolean autoDownload = true;
    /** Completed with the migrated projects (StemsActionHandler completes it with null). */
    public final kotlinx.coroutines.CompletableDeferred<Object> migrationCallback = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
    /** The GetStemsAction retry waiting on the main handler. */
    public Runnable retryTask;

    public final void setStatus(String id, StemsStatus status) {
        ProjectStatus project = statuses.get(id);
        if (project != null) {
            statuses.put(id, new ProjectStatus(project.id, project.name, project.previewUrl, project.createdAt, status));
        }
        for (Object listener : new java.util.ArrayList<>(listeners)) {
            ((kotlin.jvm.functions.Function0<?>) listener).invoke();
        }
    }

    /** A new project's song is on the server: ask for its stems. */
    public final void onProjectCreated(String id) {
        SongRepository.dispatch(songRepository, new GetStemsAction(id));
    }

    public final void download(String id) {
        SongRepository.dispatch(songRepository, new DownloadStemsProject(id));
    }

    /** Reads the list again from the stemified-track storage. */
    public final void reload() {
        if (storage.tracks.isEmpty()) {
            state = StemsListEmpty.INSTANCE;
        }
    }
}
