package unnamed;

/** An app service built by the app container (ServiceProvider / DependencyProvider). */
public class ExportManager {
    public final AppDataStore dataStore;
    public final Analytics analytics;
    public final ThumbnailCache thumbnailCache;
    public final ShapeHolder shapeHolder;
    public final InstrumentStore instrumentStore;
    public final HandlerHolder handlerHolder;
    public final StemMixer stemMixer;
    public final TrackRepository trackRepository;
    public final UserStore userStore;
    public final AppHelpers appHelpers;

    public ExportManager(AppDataStore dataStore, Analytics analytics, ThumbnailCache thumbnailCache, ShapeHolder shapeHolder, InstrumentStore instrumentStore, HandlerHolder handlerHolder, StemMixer stemMixer, TrackRepository trackRepository, UserStore userStore, AppHelpers appHelpers) {
        this.dataStore = dataStore;
        this.analytics = analytics;
        this.thumbnailCache = thumbnailCache;
        this.shapeHolder = shapeHolder;
        this.instrumentStore = instrumentStore;
        this.handlerHolder = handlerHolder;
        this.stemMixer = stemMixer;
        this.trackRepository = trackRepository;
        this.userStore = userStore;
        this.appHelpers = appHelpers;
    }

    // ---- The export job's side (ExportRunnable, ExportViewModel); added by audio ----

    /** Set by cancelExport and cleared when an export starts; a cancelled export gives ExportCancelled. */
    public volatile boolean cancelRequested;
    /** Runs the export jobs one at a time, off the main thread. */
    public final LinkedNode taskRunner = new LinkedNode("export_manager_thread", 10);
    private Runnable progressUpdater;

    /** The engine session that renders the files. */
    public final Session getEngineExporter() {
        return shapeHolder.session;
    }

    public final HandlerHolder getProgressHandler() {
        return shapeHolder.handlerHolder;
    }

    /** Reports the engine's export progress every 100 ms while an export runs. */
    public final synchronized Runnable getProgressUpdater() {
        if (progressUpdater == null) {
            progressUpdater = new TaskRunnable2(10, shapeHolder);
        }
        return progressUpdater;
    }

    /** Results are delivered on the main thread. */
    public final HandlerHolder getCallbackHandler() {
        return handlerHolder;
    }

    public final void cancelExport() {
        cancelRequested = true;
        getEngineExporter().engine.cancelExport();
    }

    /**
     * cacheDir/export/<name>.<extension>, with characters unsafe in file names replaced by '_'; " (2)", " (3)"...
     * is added while that name is taken there or in Music/stemz/, where ExportRunnable copies it without overwriting.
     */
    public final java.io.File createOutputFile(AudioFileFormat format, String baseName) {
        java.io.File dir = new java.io.File(shapeHolder.cacheDir, "export");
        dir.mkdirs();
        java.io.File music = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC), "stemz");
        String name = baseName.replaceAll("[\\\\/:*?\"<>|]", "_");
        java.io.File file = new java.io.File(dir, name + "." + format.extension);
        for (int n = 2; file.exists() || new java.io.File(music, file.getName()).exists(); n++) {
            file = new java.io.File(dir, name + " (" + n + ")." + format.extension);
        }
        return file;
    }

    public final ExportResult buildResult(java.util.List<java.io.File> files, boolean exported) {
        if (!exported) {
            return ExportFailed.INSTANCE;
        }
        if (cancelRequested) {
            return ExportCancelled.INSTANCE;
        }
        return new ExportSucceeded(files);
    }

    /** The loaded stems of one type, by their index in the loaded order, named after the type. */
    public static ExportStemGroup stemGroup(java.util.List<?> stems, StemsType type) {
        java.util.ArrayList<Integer> indexes = new java.util.ArrayList<>();
        for (int i = 0; i < stems.size(); i++) {
            if (((StemsTypeEntry) stems.get(i)).type == type) {
                indexes.add(i);
            }
        }
        return new ExportStemGroup(type.fileName, indexes);
    }

    /** OTHER and every loaded stem whose type is not among the active instruments. */
    public final ExportStemGroup otherStemsGroup(java.util.List<?> stems) {
        java.util.ArrayList<Integer> indexes = new java.util.ArrayList<>();
        for (int i = 0; i < stems.size(); i++) {
            StemsType type = ((StemsTypeEntry) stems.get(i)).type;
            if (type == StemsType.OTHER || !instrumentStore.activeInstruments.contains(type)) {
                indexes.add(i);
            }
        }
        return new ExportStemGroup(StemsType.OTHER.fileName, indexes);
    }
}
