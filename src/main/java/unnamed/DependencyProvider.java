/*
 * Supplies objects on demand: each instance holds a fixed index chosen at construction, and
 * invoke() maps that index to one product, either a newly built object or a value that already
 * exists. Most branches pull their collaborators from fields of AppContainer2.instance through
 * getValue(), and two read the SDK container held by AppHolder.instance, so those singletons must
 * be ready before invoke() runs for those indices. Any index outside 0 to 28 falls to the default
 * branch and yields an EmptyHandler.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so it can be passed wherever a no-argument function is
 * expected, but callers receive Object and must cast the result.
 */
public final class DependencyProvider implements Function0 {
    /**
     * Selects which product invoke() returns; it is final, so one instance always produces the
     * same kind of object.
     */
    public final int index;

    public DependencyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call runs the selected branch again, so constructor branches return a fresh object
        // on every call, while cases 1 to 3 hand back values that already exist.
        switch (this.index) {
            case 0:
                return new SettingsViewModel(null, null, null, 31);
            case 1:
                return ThemeKt.defaultTypography;
            case 2:
                // The Kotlin empty list is a shared immutable instance, so no new list is created
                // per call.
                return kotlin.collections.CollectionsKt.emptyList();
            case 3:
                return Unit.INSTANCE;
            case 4: {
                // The holder's value is cast to SdkHolder and then to SdkContainer, and a wrong
                // type fails with ClassCastException; the one container supplies both the state
                // holder and the tracker passed below.
                SdkContainer sdkContainer = (SdkContainer) ((SdkHolder) AppHolder.instance.sdkHolder).value;
                return new AccountRepository((AccountStore) sdkContainer.stateHolder, (ClockProvider) AppContainer2.instance.clockProvider.getValue(), (SongTipRegistry) AppContainer2.instance.listenerRegistry.getValue(), sdkContainer.tracker);
            }
            case 5:
                return new ShapeHolder((Session) AppContainer2.instance.session.getValue(), AppContainer2.instance.application.getCacheDir(), (HandlerHolder) AppContainer2.instance.handlerHolder.getValue(), new ShapeHolderCallbacks(15));
            case 6: {
                ActionModule actionModule = (ActionModule) AppContainer2.instance.actionModule.getValue();
                Analytics analytics = (Analytics) AppContainer2.instance.analytics.getValue();
                HandlerHolder handlerHolder = (HandlerHolder) AppContainer2.instance.handlerHolder.getValue();
                // Throws NullPointerException when the user store yields null, before the
                // repository is built; the value itself is not passed on.
                Objects.requireNonNull(AppContainer2.instance.userStore.getValue());
                return new SongRepository(actionModule, analytics, handlerHolder, new LinkedNode("action_executor", 9));
            }
            case 7:
                // Mixes container fields with MiscUtils getters for the repository, config store
                // and user store.
                return new ExportManager((AppDataStore) AppContainer2.instance.dataStore.getValue(), MiscUtils.getRepository(), (ThumbnailCache) AppContainer2.instance.thumbnailCache.getValue(), (ShapeHolder) AppContainer2.instance.shapeHolder.getValue(), (InstrumentStore) AppContainer2.instance.instrumentStore.getValue(), MiscUtils.getConfigStore(), (StemMixer) AppContainer2.instance.stemMixer.getValue(), (TrackRepository) AppContainer2.instance.trackRepository.getValue(), MiscUtils.getUserStore(), new AppHelpers(15));
            case 8:
                return new ExportProgressReporter();
            case 9:
                return new ViewFactory();
            case 10:
                return new DeepLinkHandler((CreateStemsController) AppContainer2.instance.createStemsController.getValue(), (NetworkMonitor) AppContainer2.instance.networkMonitor.getValue(), (PendingPopupRequest) AppContainer2.instance.pendingPopupRequest.getValue(), (OfferRepository) AppContainer2.instance.offerRepository.getValue());
            case 11:
                return new NavigationCoordinator(AppContainer2.instance.application);
            case 12:
                return new PendingPopupRequest();
            case 13:
                return new NetworkModule();
            case 14:
                return new HubHttpClient();
            case 15:
                return new ContainerLifecycleOwner(((SdkContainer) ((SdkHolder) AppHolder.instance.sdkHolder).value).container, (Analytics) AppContainer2.instance.analytics.getValue(), (OfferStateHolder) AppContainer2.instance.offerStateHolder.getValue(), (HandlerHolder) AppContainer2.instance.handlerHolder.getValue());
            case 16:
                return new SongTipRegistry();
            case 17:
                return new ClockModule();
            case 18: {
                // Each of the eight parts of ActionModule gets the task runner from the container,
                // either through its constructor or through a field set right after construction;
                // the ledger migration and the lyrics handler also get the stems cache storage.
                ActionSessionComponent sdkComponent = new ActionSessionComponent((Session) AppContainer2.instance.session.getValue(), AppContainer2.instance.application, (TaskRunner) AppContainer2.instance.taskRunner.getValue());
                TypedHolder typedHolder = new TypedHolder((TaskRunner) AppContainer2.instance.taskRunner.getValue());
                LedgerMigrationV1 ledgerMigration = new LedgerMigrationV1((TaskRunner) AppContainer2.instance.taskRunner.getValue(), (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue());
                TaskRunner lyricsTaskRunner = (TaskRunner) AppContainer2.instance.taskRunner.getValue();
                StemifiedTrackCacheStorage lyricsCacheStorage = (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue();
                LyricsJobHandler lyricsJobHandler = new LyricsJobHandler();
                // These fields are assigned after the no-argument constructor, so the handler
                // holds no task runner or storage until both lines have run.
                lyricsJobHandler.taskRunner = lyricsTaskRunner;
                lyricsJobHandler.trackCacheStorage = lyricsCacheStorage;
                NavigationBinding navigationBinding = new NavigationBinding((TaskRunner) AppContainer2.instance.taskRunner.getValue());
                AppsFlyerEventKit eventKit = new AppsFlyerEventKit((TaskRunner) AppContainer2.instance.taskRunner.getValue());
                TaskRunner listenerTaskRunner = (TaskRunner) AppContainer2.instance.taskRunner.getValue();
                DelegatingListener delegatingListener = new DelegatingListener();
                delegatingListener.taskRunner = listenerTaskRunner;
                TaskRunner bridgeTaskRunner = (TaskRunner) AppContainer2.instance.taskRunner.getValue();
                AppServiceBridge appServiceBridge = new AppServiceBridge();
                appServiceBridge.taskRunner = bridgeTaskRunner;
                return new ActionModule(sdkComponent, typedHolder, ledgerMigration, lyricsJobHandler, navigationBinding, eventKit, delegatingListener, appServiceBridge);
            }
            case 19:
                return new InstrumentStore();
            case 20:
                return new LibraryRepository((AccountRepository) AppContainer2.instance.accountRepository.getValue(), (NetworkMonitor) AppContainer2.instance.networkMonitor.getValue(), (FeatureFlags) AppContainer2.instance.featureFlags.getValue(), (TrackRepository) AppContainer2.instance.trackRepository.getValue(), (ListenerRegistry2) AppContainer2.instance.listenerRegistry2.getValue());
            case 21:
                return new LyricsProcessor(MiscUtils.getAppSettings(), AppContainer2.instance.application, MiscUtils.getRepository(), (StemifiedTrackCacheStorage) AppContainer2.instance.stemsCacheStorage.getValue(), MiscUtils.getConfigStore(), MiscUtils.getUserStore());
            case 22:
                return new ActionDispatcher();
            case 23:
                return new SyncRepository((AppDataStore) AppContainer2.instance.dataStore.getValue(), AppContainer2.instance.application);
            case 24:
                return new AppImageLoader(AppContainer2.instance.application, (Session) AppContainer2.instance.session.getValue(), (UserStore) AppContainer2.instance.userStore.getValue(), (HandlerHolder) AppContainer2.instance.handlerHolder.getValue());
            case 25:
                return new AnalyticsModule();
            case 26:
                return new ClockProvider(new WallClock(), (HandlerHolder) AppContainer2.instance.handlerHolder.getValue());
            case 27:
                return new TaskRunner(AppContainer2.instance.application, new ThreadPool(11));
            case 28:
                // Reads the preferences named "read_external_permission_asked" with mode 0;
                // requireNonNull turns a null result into a NullPointerException instead of
                // passing null to PermissionPreferences.
                return new PermissionPreferences(Objects.requireNonNull(AppContainer2.instance.application.getSharedPreferences("read_external_permission_asked", 0)));
            default:
                // Reached for every index not listed, negatives included, so a bad index yields an
                // EmptyHandler rather than an error.
                return new EmptyHandler();
        }
    }
}
