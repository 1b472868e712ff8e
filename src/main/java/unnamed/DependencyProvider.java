package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is a single factory: the index fixed at construction picks which object invoke
 * builds, so one class serves many lazily supplied dependencies.
 */
public final class DependencyProvider implements Function0 {
    public final int index;

    public DependencyProvider(int index) {
        this.index = index;
    }

    /**
     * Most cases build a new object on every call; cases 1 to 3 return existing shared values, so
     * callers of those indexes all get the same object.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new SettingsViewModel(null, null, null, 31);
            case 1:
                // This case returns an existing value rather than constructing one.
                return ThemeKt.defaultTypography;
            case 2:
                return EmptyEntries.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4: {
                // The SDK container is read once and used for both the state holder and the
                // tracker, so both come from the same container.
                SdkContainer sdkContainer = (SdkContainer) ((SdkHolder) AppHolder.INSTANCE.sdkHolder).value;
                return new AccountRepository(sdkContainer.stateHolder, (ClockProvider) PermissionConstants.INSTANCE.clockProvider.getValue(), (ListenerRegistry) PermissionConstants.INSTANCE.listenerRegistry.getValue(), sdkContainer.tracker);
            }
            case 5:
                return new ShapeHolder((Session) PermissionConstants.INSTANCE.session.getValue(), PermissionConstants.INSTANCE.application.getCacheDir(), (HandlerHolder) PermissionConstants.INSTANCE.handlerHolder.getValue(), new ShapeHolderCallbacks(15));
            case 6: {
                ActionModule actionModule = (ActionModule) PermissionConstants.INSTANCE.actionModule.getValue();
                Analytics analytics = (Analytics) PermissionConstants.INSTANCE.analytics.getValue();
                HandlerHolder handlerHolder = (HandlerHolder) PermissionConstants.INSTANCE.handlerHolder.getValue();
                // Throws NullPointerException when the user store yields null, before
                // SongRepository is built, even though the store itself is not passed on.
                Objects.requireNonNull(PermissionConstants.INSTANCE.userStore.getValue());
                return new SongRepository(actionModule, analytics, handlerHolder, new LinkedNode("action_executor", 9));
            }
            case 7:
                return new ExportManager((AppDataStore) PermissionConstants.INSTANCE.dataStore.getValue(), MiscUtils.getRepository(), (ThumbnailCache) PermissionConstants.INSTANCE.thumbnailCache.getValue(), (ShapeHolder) PermissionConstants.INSTANCE.shapeHolder.getValue(), (InstrumentStore) PermissionConstants.INSTANCE.instrumentStore.getValue(), MiscUtils.getConfigStore(), (StemMixer) PermissionConstants.INSTANCE.stemMixer.getValue(), (TrackRepository) PermissionConstants.INSTANCE.trackRepository.getValue(), MiscUtils.getUserStore(), new AppHelpers(15));
            case 8:
                return new ExportProgressReporter();
            case 9:
                return new ViewFactory();
            case 10:
                return new DeepLinkHandler((CreateStemsController) PermissionConstants.INSTANCE.createStemsController.getValue(), (NetworkMonitor) PermissionConstants.INSTANCE.networkMonitor.getValue(), (PendingPopupRequest) PermissionConstants.INSTANCE.pendingPopupRequest.getValue(), (OfferRepository) PermissionConstants.INSTANCE.offerRepository.getValue());
            case 11:
                return new NavigationCoordinator(PermissionConstants.INSTANCE.application);
            case 12:
                return new PendingPopupRequest();
            case 13:
                return new NetworkModule();
            case 14:
                return new HubHttpClient();
            case 15:
                return new ContainerLifecycleOwner(((SdkContainer) ((SdkHolder) AppHolder.INSTANCE.sdkHolder).value).container, (Analytics) PermissionConstants.INSTANCE.analytics.getValue(), (OfferStateHolder) PermissionConstants.INSTANCE.offerStateHolder.getValue(), (HandlerHolder) PermissionConstants.INSTANCE.handlerHolder.getValue());
            case 16:
                return new ListenerRegistry();
            case 17:
                return new ClockModule();
            // The task runner is fetched separately for each component rather than once; all eight
            // parts of ActionModule are created here in the order its constructor expects.
            case 18: {
                SdkComponent sdkComponent = new SdkComponent((Session) PermissionConstants.INSTANCE.session.getValue(), PermissionConstants.INSTANCE.application, (TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue());
                TypedHolder typedHolder = new TypedHolder((TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue());
                LedgerMigrationV1 ledgerMigration = new LedgerMigrationV1((TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue(), (StemifiedTrackCacheStorage) PermissionConstants.INSTANCE.trackCacheStorage.getValue());
                TaskRunner lyricsTaskRunner = (TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue();
                StemifiedTrackCacheStorage lyricsCacheStorage = (StemifiedTrackCacheStorage) PermissionConstants.INSTANCE.trackCacheStorage.getValue();
                LyricsJobHandler lyricsJobHandler = new LyricsJobHandler();
                // LyricsJobHandler, DelegatingListener and AppServiceBridge take their task runner
                // through fields rather than constructors, so each field must be set before the
                // object is handed to ActionModule.
                lyricsJobHandler.taskRunner = lyricsTaskRunner;
                lyricsJobHandler.trackCacheStorage = lyricsCacheStorage;
                NavigationBinding navigationBinding = new NavigationBinding((TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue());
                AppsFlyerEventKit eventKit = new AppsFlyerEventKit((TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue());
                TaskRunner listenerTaskRunner = (TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue();
                DelegatingListener delegatingListener = new DelegatingListener();
                delegatingListener.taskRunner = listenerTaskRunner;
                TaskRunner bridgeTaskRunner = (TaskRunner) PermissionConstants.INSTANCE.taskRunner.getValue();
                AppServiceBridge appServiceBridge = new AppServiceBridge();
                appServiceBridge.taskRunner = bridgeTaskRunner;
                return new ActionModule(sdkComponent, typedHolder, ledgerMigration, lyricsJobHandler, navigationBinding, eventKit, delegatingListener, appServiceBridge);
            }
            case 19:
                return new InstrumentStore();
            case 20:
                return new LibraryRepository((AccountRepository) PermissionConstants.INSTANCE.accountRepository.getValue(), (NetworkMonitor) PermissionConstants.INSTANCE.networkMonitor.getValue(), (FeatureFlags) PermissionConstants.INSTANCE.featureFlags.getValue(), (TrackRepository) PermissionConstants.INSTANCE.trackRepository.getValue(), (ListenerRegistry2) PermissionConstants.INSTANCE.listenerRegistry2.getValue());
            case 21:
                return new LyricsProcessor(MiscUtils.getAppSettings(), PermissionConstants.INSTANCE.application, MiscUtils.getRepository(), (StemifiedTrackCacheStorage) PermissionConstants.INSTANCE.trackCacheStorage.getValue(), MiscUtils.getConfigStore(), MiscUtils.getUserStore());
            case 22:
                return new ActionDispatcher();
            case 23:
                return new SyncRepository((AppDataStore) PermissionConstants.INSTANCE.dataStore.getValue(), PermissionConstants.INSTANCE.application);
            case 24:
                return new AppImageLoader(PermissionConstants.INSTANCE.application, (Session) PermissionConstants.INSTANCE.session.getValue(), (UserStore) PermissionConstants.INSTANCE.userStore.getValue(), (HandlerHolder) PermissionConstants.INSTANCE.handlerHolder.getValue());
            case 25:
                return new AnalyticsModule();
            case 26:
                return new ClockProvider(new ClockSource(18), (HandlerHolder) PermissionConstants.INSTANCE.handlerHolder.getValue());
            case 27:
                return new TaskRunner(PermissionConstants.INSTANCE.application, new ThreadPool(11));
            case 28:
                // Mode 0 is Context.MODE_PRIVATE. requireNonNull throws rather than letting a null
                // preferences object reach PermissionPreferences.
                return new PermissionPreferences(Objects.requireNonNull(PermissionConstants.INSTANCE.application.getSharedPreferences("read_external_permission_asked", 0)));
            // Any index outside 0 to 28, negatives included, silently yields a new EmptyHandler
            // instead of failing.
            default:
                return new EmptyHandler();
        }
    }
}
