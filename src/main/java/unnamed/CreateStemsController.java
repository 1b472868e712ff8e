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
    /** Set to drop the next read project (TaskRunnable kind 2). */
    public boolean ignoreNextProject;
    /** Told of each state change by TaskRunnable kind 3. */
    public final java.util.concurrent.CopyOnWriteArrayList<Object> stateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** ProjectEvents of the projects read, for whoever collects them. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> events =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    private MediaMetadataManager metadataManager;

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
        songRepository.sinks.add(new StemsActionHandler(0, this));
    }

    /** The stems projects created here (StemsActionHandler counts each one). */
    public final CreatedProjects createdProjects = new CreatedProjects(AppContainer2.instance.application.getSharedPreferences("created_stems_projects", 0));

    /** Sets the state and tells the state listeners, as updateState does (StemsActionHandler posts on the main thread). */
    public final void post(Object newState) {
        updateState(newState);
    }

    /** Reads the song's metadata on the executor (DispatchTask case 8); the state is SongEmpty meanwhile. */
    public final void startStemification(android.net.Uri song, AudioSourceType source) {
        post(SongEmpty.INSTANCE);
        executor.execute(new DispatchTask(8, this, song, source));
    }

    /** Reads song metadata; built on first use from the application's context. */
    public final synchronized MediaMetadataManager getMetadataManager() {
        if (metadataManager == null) {
            metadataManager = new MediaMetadataManager(AppContainer2.instance.application, (CrashReporter) AppContainer2.instance.crashReporter.getValue());
        }
        return metadataManager;
    }

    /** Sets the state and tells the state listeners (TaskRunnable kind 3), on this thread. */
    public final void updateState(Object newState) {
        new TaskRunnable(3, this, newState).run();
    }

    /** From a worker thread: the state change runs on the main handler. */
    public final void emit(Object newState) {
        handlerHolder.post(new TaskRunnable(3, this, newState));
    }

    /** Deletes the temporary files of the song being read (extracted audio, thumbnail). */
    public final void reset() {
        kotlin.io.FilesKt.deleteRecursively(new java.io.File(cacheDir, "stemify_temp_cache"));
    }

    /** What a ProjectEvent carries about a read song. */
    public static android.os.Bundle buildProjectPayload(ProjectInfo info) {
        android.os.Bundle payload = new android.os.Bundle();
        payload.putString("uri", info.uri.toString());
        payload.putString("title", info.title);
        payload.putString("artist", info.artist);
        payload.putString("mime_type", info.mimeType);
        payload.putLong("duration_ms", info.durationMs);
        payload.putLong("size_bytes", info.sizeBytes);
        payload.putString("source", info.source.name());
        return payload;
    }
}
