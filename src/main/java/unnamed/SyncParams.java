/*
 * Immutable bundle of the fourteen collaborators the config sync needs, built in one constructor
 * call so a single object can be passed around. Two fields share the PatchSynchronizer type:
 * patchSynchronizer and fileSynchronizer. Nothing here validates or connects the collaborators;
 * the class only stores them for the code that runs the sync.
 */
package unnamed;

/** Everything the config sync works with, as ServiceFactory case 0 gathers it. */
public final class SyncParams {
    public final SettingsProvider settingsProvider;
    /**
     * Distinct from fileSynchronizer below even though both have the same type; the constructor
     * tells them apart only by position.
     */
    public final PatchSynchronizer patchSynchronizer;
    public final SurfaceStore surfaceStore;
    public final DispatchHolder dispatchHolder;
    public final ConnectionConfig connectionConfig;
    public final SharedPreferencesStore preferencesStore;
    /** Writes the downloaded pack into the files folder. */
    public final PatchSynchronizer fileSynchronizer;
    public final SdkContainer sdkComponent;
    public final Repository repository;
    public final TimeSource timeSource;
    public final ConfigSyncer configSyncer;
    public final AnalyticsRecorder analyticsRecorder;
    public final HandlerHolder handlerHolder;
    public final SettingsStore settingsStore;

    /**
     * Parameters follow field order; PatchSynchronizer is the 2nd and the 7th argument, so
     * swapping them compiles but hands each role the other's instance.
     */
    public SyncParams(SettingsProvider settingsProvider, PatchSynchronizer patchSynchronizer, SurfaceStore surfaceStore,
            DispatchHolder dispatchHolder, ConnectionConfig connectionConfig, SharedPreferencesStore preferencesStore,
            PatchSynchronizer fileSynchronizer, SdkContainer sdkComponent, Repository repository, TimeSource timeSource,
            ConfigSyncer configSyncer, AnalyticsRecorder analyticsRecorder, HandlerHolder handlerHolder, SettingsStore settingsStore) {
        // Plain assignments without null checks, so any argument, null included, is stored as
        // given.
        this.settingsProvider = settingsProvider;
        this.patchSynchronizer = patchSynchronizer;
        this.surfaceStore = surfaceStore;
        this.dispatchHolder = dispatchHolder;
        this.connectionConfig = connectionConfig;
        this.preferencesStore = preferencesStore;
        this.fileSynchronizer = fileSynchronizer;
        this.sdkComponent = sdkComponent;
        this.repository = repository;
        this.timeSource = timeSource;
        this.configSyncer = configSyncer;
        this.analyticsRecorder = analyticsRecorder;
        this.handlerHolder = handlerHolder;
        this.settingsStore = settingsStore;
    }
}
