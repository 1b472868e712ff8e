/*
 * Acts as a Kotlin Function0 factory: each instance stores a case index, and invoke() builds the
 * object for that index. Most cases pull their dependencies from the lazily resolved properties of
 * the AppContainer2 singleton through getValue(), and the SDK-related cases also read from
 * AppHolder. The getClass() calls on fetched values work as null checks, because calling getClass
 * on null throws NullPointerException before a null can reach a constructor. Every case but 9
 * returns a newly constructed object, while cases 9 and 12 keep a static instance that later calls
 * reuse.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;
import com.ralvalor.stems.application.StemzApplication;
import com.ralvalor.stems.local_storage.StemzRoomDatabase;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

// Builds the app's lazily created services; the index selects which one.
public final class ServiceProvider implements Function0 {

    /**
     * Fixed at construction and never validated. Values 0 to 28 have their own branch in invoke(),
     * and any other int, including negatives, falls to the default branch.
     */
    public final int caseIndex;

    public ServiceProvider(int i) {
        this.caseIndex = i;
    }

    /**
     * Apart from the static instances kept by cases 9 and 12, nothing is remembered between calls,
     * so two calls with the same index build two separate objects.
     */
    @Override
    public final Object invoke() {
        int i = this.caseIndex;

        switch (i) {


            case 0:
                // Case 0 wraps the Crashlytics singleton. requireNonNull fails fast if getInstance
                // gave null, rather than passing a null into CrashReporter.
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                return new CrashReporter(Objects.requireNonNull(instance));

            case 1:
                // Case 1 builds StemMixer. The session, crash reporter, instrument store and track
                // repository come from the container, while the user store and preferences come
                // from MiscUtils helpers.
                AppContainer2 instance2 = AppContainer2.instance;
                instance2.getClass();
                Session session4 = (Session) instance2.session.getValue();
                UserStore userStore = MiscUtils.getUserStore();
                // A new ProductListBuilder is made on every call, so it is never shared with
                // another service; its argument is passed as it stands.
                ProductListBuilder productListBuilder = new ProductListBuilder(19);
                AppContainer2 instance3 = AppContainer2.instance;
                instance3.getClass();
                CrashReporter crashReporter = (CrashReporter) instance3.crashReporter.getValue();
                AppContainer2 instance4 = AppContainer2.instance;
                instance4.getClass();
                InstrumentStore resourceManager = (InstrumentStore) instance4.instrumentStore.getValue();
                AppContainer2 instance5 = AppContainer2.instance;
                instance5.getClass();
                TrackRepository trackRepository = (TrackRepository) instance5.trackRepository.getValue();
                ListenerRegistry2 preferences = MiscUtils.getPreferences();
                return new StemMixer(session4, userStore, productListBuilder, crashReporter, resourceManager, trackRepository, preferences);

            case 2:
                // Case 2 builds NetworkMonitor from the account repository, track repository and
                // listenerRegistry2. Cases 3, 18 and 23 read a NetworkMonitor back through the
                // container's networkMonitor property.
                AppContainer2 instance6 = AppContainer2.instance;
                instance6.getClass();
                AccountRepository accountRepository = (AccountRepository) instance6.accountRepository.getValue();
                AppContainer2 instance7 = AppContainer2.instance;
                instance7.getClass();
                TrackRepository trackRepository2 = (TrackRepository) instance7.trackRepository.getValue();
                AppContainer2 instance8 = AppContainer2.instance;
                instance8.getClass();
                ListenerRegistry2 listenerRegistry2 = (ListenerRegistry2) instance8.listenerRegistry2.getValue();
                return new NetworkMonitor(accountRepository, trackRepository2, listenerRegistry2);

            case 3:
                // Case 3 assembles StemificationController from nine arguments in constructor
                // order. The local named listenerRegistry holds a SongTipRegistry taken from the
                // container's listenerRegistry property, which is not the ListenerRegistry2 passed
                // last.
                AppContainer2 instance9 = AppContainer2.instance;
                instance9.getClass();
                AccountRepository accountRepository2 = (AccountRepository) instance9.accountRepository.getValue();
                SongRepository appSettings = MiscUtils.getAppSettings();
                AppContainer2 instance10 = AppContainer2.instance;
                instance10.getClass();
                AppConfig appConfig = (AppConfig) instance10.appConfig.getValue();
                AppContainer2 instance11 = AppContainer2.instance;
                instance11.getClass();
                SongTipRegistry listenerRegistry = (SongTipRegistry) instance11.listenerRegistry.getValue();
                AppContainer2 instance12 = AppContainer2.instance;
                instance12.getClass();
                TaskRunner taskRunner = (TaskRunner) instance12.taskRunner.getValue();
                AppContainer2 instance13 = AppContainer2.instance;
                instance13.getClass();
                NetworkMonitor networkMonitor = (NetworkMonitor) instance13.networkMonitor.getValue();
                // MiscUtils.getConfigStore yields a HandlerHolder, the same type that case 15
                // builds, rather than fetching one from the container.
                HandlerHolder handlerHolder = MiscUtils.getConfigStore();
                AppContainer2 instance14 = AppContainer2.instance;
                instance14.getClass();
                StemifiedTrackCacheStorage stemifiedTrackCacheStorage = (StemifiedTrackCacheStorage) instance14.stemsCacheStorage.getValue();
                ListenerRegistry2 preferences2 = MiscUtils.getPreferences();
                return new StemificationController(accountRepository2, appSettings, appConfig, listenerRegistry, taskRunner, networkMonitor, handlerHolder, stemifiedTrackCacheStorage, preferences2);

            case 4:
                return new Navigator();

            case 5:
                // Case 5 builds the stem cache storage over the app's private files directory, not
                // the cache directory used by cases 18 and 19. The system may clear the cache
                // directory, but it does not clear this one.
                AppContainer2 instance15 = AppContainer2.instance;
                instance15.getClass();
                CrashReporter crashReporter2 = (CrashReporter) instance15.crashReporter.getValue();
                AppContainer2 instance16 = AppContainer2.instance;
                instance16.getClass();
                // Despite the local name, this value is an AppLifecycle read from the container's
                // appLifecycle property.
                AppLifecycle appConfig2 = (AppLifecycle) instance16.appLifecycle.getValue();
                AppContainer2 instance17 = AppContainer2.instance;
                instance17.getClass();
                File file = instance17.application.getFilesDir();
                // Rejects a null files directory before it reaches the StemifiedTrackCacheStorage
                // constructor.
                file.getClass();
                AppContainer2 instance18 = AppContainer2.instance;
                instance18.getClass();
                StemzRoomDatabase stemzRoomDatabase = (StemzRoomDatabase) instance18.database.getValue();
                AppContainer2 instance19 = AppContainer2.instance;
                instance19.getClass();
                UserStore userStore2 = (UserStore) instance19.userStore.getValue();
                AppContainer2 instance20 = AppContainer2.instance;
                instance20.getClass();
                HandlerHolder handlerHolder2 = (HandlerHolder) instance20.handlerHolder.getValue();
                return new StemifiedTrackCacheStorage(crashReporter2, appConfig2, file, stemzRoomDatabase, userStore2, handlerHolder2);

            case 6:
                // Case 6 builds DemoTrackRepository. It passes the application object itself as
                // the first argument and shares the container's task runner, audio asset store,
                // handler holder and user store.
                AppContainer2 instance21 = AppContainer2.instance;
                instance21.getClass();
                StemzApplication stemzApplication = instance21.application;
                AppContainer2 instance22 = AppContainer2.instance;
                instance22.getClass();
                TaskRunner taskRunner2 = (TaskRunner) instance22.taskRunner.getValue();
                AppContainer2 instance23 = AppContainer2.instance;
                instance23.getClass();
                AudioAssetStore audioAssetStore = (AudioAssetStore) instance23.audioAssetStore.getValue();
                AppContainer2 instance24 = AppContainer2.instance;
                instance24.getClass();
                HandlerHolder handlerHolder3 = (HandlerHolder) instance24.handlerHolder.getValue();
                AppContainer2 instance25 = AppContainer2.instance;
                instance25.getClass();
                UserStore userStore3 = (UserStore) instance25.userStore.getValue();
                return new DemoTrackRepository(stemzApplication, taskRunner2, audioAssetStore, handlerHolder3, userStore3);

            case 7:
                return new CacheManager();

            case 8:
                // Case 8 joins the stem cache storage and the demo repository into
                // TrackRepository. Anything fetching trackRepository from the container, such as
                // cases 1, 2 and the default branch, therefore needs both of those properties to
                // resolve.
                AppContainer2 instance26 = AppContainer2.instance;
                instance26.getClass();
                StemifiedTrackCacheStorage stemifiedTrackCacheStorage2 = (StemifiedTrackCacheStorage) instance26.stemsCacheStorage.getValue();
                AppContainer2 instance27 = AppContainer2.instance;
                instance27.getClass();
                DemoTrackRepository demoTrackRepository = (DemoTrackRepository) instance27.demoTrackRepository.getValue();
                return new TrackRepository(stemifiedTrackCacheStorage2, demoTrackRepository);

            case 9:
                // Case 9 returns the process-wide database and creates it on first use. The static
                // instance is read without a lock, and the companion object is locked only when
                // that read gives null.
                StemzDatabaseCompanion companion = StemzRoomDatabase.lock;
                AppContainer2 instance28 = AppContainer2.instance;
                instance28.getClass();
                Context context = instance28.application;
                StemzRoomDatabase stemzRoomDatabase2 = StemzRoomDatabase.instance;
                if (stemzRoomDatabase2 != null) {
                    return stemzRoomDatabase2;
                }
                // builds the database once and caches it
                synchronized (companion) {
                    // The builder receives the application context of the container's application,
                    // and getClass rejects a null one.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    DatabaseBuilder databaseBuilder = DatabaseBuilder.databaseBuilder(applicationContext, StemzRoomDatabase.class, "stemz_database");
                    // The callback is registered on the builder before build(), so the database
                    // returned by build() carries it.
                    databaseBuilder.addCallback(StemzRoomDatabase.callback);
                    StemzRoomDatabase stemzRoomDatabase3 = (StemzRoomDatabase) databaseBuilder.build();
                    // Storing the built database in the static field lets later calls return it
                    // from the unlocked check above.
                    StemzRoomDatabase.instance = stemzRoomDatabase3;
                    return stemzRoomDatabase3;
                }

            case 10:
                return new OfferStateHolder();

            case 11:
                // Case 11 builds ReviewManager. It first picks a resolver from the SDK config: in
                // legacy mode a MultiRoleHolder over the application, otherwise a
                // ContextStateStore over an AppContextHolder.
                AppContainer2 instance29 = AppContainer2.instance;
                instance29.getClass();
                StemzApplication context2 = instance29.application;
                AppContainer2 instance30 = AppContainer2.instance;
                instance30.getClass();
                // context2 and application read the same container field, so both refer to one
                // object.
                StemzApplication application = instance30.application;
                AppHolder instance31 = AppHolder.instance;

                instance31.getClass();
                // The casts require AppHolder's serviceWrapper to be a ServiceWrapper whose
                // delegate is an SdkInitializer; any other type throws ClassCastException.
                SdkConfig sdkConfig = ((SdkInitializer) ((ServiceWrapper) instance31.serviceWrapper).delegate).config;

                AppHolder instance32 = AppHolder.instance;
                instance32.getClass();
                EventClient sdkComponent = ((SdkInitializer) ((ServiceWrapper) instance32.serviceWrapper).delegate).eventClient;
                // Both SDK values are null-checked here, after being read and before the branch or
                // the logger lookup uses them.
                sdkConfig.getClass();
                sdkComponent.getClass();
                Object layoutModeResolver;
                if (sdkConfig.legacyMode) {
                    layoutModeResolver = new MultiRoleHolder(application, 17);
                } else {
                    Context applicationContext2 = application.getApplicationContext();
                    // Falls back to the application itself when getApplicationContext returns
                    // null.
                    Context holderContext = applicationContext2 != null ? applicationContext2 : application;
                    AppContextHolder cachingHolder = new AppContextHolder(holderContext);
                    layoutModeResolver = new ContextStateStore(cachingHolder);
                }
                Object companion2 = MultiRoleHolder2.instance;
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) sdkComponent.analyticsLogger;
                MultiRoleHolder2 managerFactory = new MultiRoleHolder2(layoutModeResolver, analyticsLogger);

                AppContainer2 instance33 = AppContainer2.instance;
                instance33.getClass();
                // Mode 0 is Context.MODE_PRIVATE, so the store_review preferences file is readable
                // only by this app.
                SharedPreferences sharedPreferences = instance33.application.getSharedPreferences("store_review", 0);
                sharedPreferences.getClass();
                AppContainer2 instance34 = AppContainer2.instance;
                instance34.getClass();
                ListenerRegistry2 listenerRegistry22 = (ListenerRegistry2) instance34.listenerRegistry2.getValue();
                return new ReviewManager(context2, managerFactory, sharedPreferences, listenerRegistry22);

            case 12:
                // Case 12 builds a new Session on every call, but the audio engine inside it is
                // one static instance kept in AudioEngineHolder.
                AppContainer2 instance35 = AppContainer2.instance;
                instance35.getClass();
                CrashReporter crashReporter3 = (CrashReporter) instance35.crashReporter.getValue();
                
                StemzAudioEngineImpl stemzAudioEngineImpl = AudioEngineHolder.audioEngine;
                // A null field means no engine exists yet. The new engine is stored so that
                // sessions built later wrap the same engine.
                if (stemzAudioEngineImpl == null) {
                    stemzAudioEngineImpl = new StemzAudioEngineImpl();
                    AudioEngineHolder.audioEngine = stemzAudioEngineImpl;
                }
                
                AppContainer2 instance36 = AppContainer2.instance;
                instance36.getClass();
                StemzApplication stemzApplication2 = instance36.application;
                AppContainer2 instance37 = AppContainer2.instance;
                instance37.getClass();
                HandlerHolder handlerHolder5 = (HandlerHolder) instance37.handlerHolder.getValue();
                Session session2 = new Session(crashReporter3, stemzAudioEngineImpl, stemzApplication2, handlerHolder5);
                return session2;

            case 13:
                AppContainer2 instance38 = AppContainer2.instance;
                instance38.getClass();
                StemzApplication audioApplication = instance38.application;
                // Case 13 ties a new AudioAssetStore to the application object.
                AudioAssetStore audioAssetStore2 = new AudioAssetStore(audioApplication);
                return audioAssetStore2;

            case 14:
                return new ProgressTracker();
            case 15:
                // Case 15 pairs the main looper's thread with a Handler that posts to that looper.
                // getClass rejects a null thread before the pair is built.
                Looper looper = Looper.getMainLooper();
                Thread mainThread = looper.getThread();
                mainThread.getClass();
                Handler handler = new Handler(looper);
                return new HandlerHolder(mainThread, handler);

            case 16:
                return new UserStore();

            case 17:
                // Case 17 builds ServiceHelper from the application and the container's handler
                // holder.
                AppContainer2 instance39 = AppContainer2.instance;
                instance39.getClass();
                StemzApplication serviceApplication = instance39.application;
                AppContainer2 instance40 = AppContainer2.instance;
                instance40.getClass();
                HandlerHolder serviceHandlerHolder = (HandlerHolder) instance40.handlerHolder.getValue();
                ServiceHelper serviceHelper = new ServiceHelper(serviceApplication, serviceHandlerHolder);
                return serviceHelper;

            case 18:
                // Case 18 builds CreateStemsController from ten arguments. Its directory argument
                // is the app cache directory, which is null-checked before use.
                SongRepository songRepository = MiscUtils.getAppSettings();
                AppContainer2 instance44 = AppContainer2.instance;
                instance44.getClass();
                File stemCacheDir = instance44.application.getCacheDir();
                stemCacheDir.getClass();
                
                AppContainer2 instance45 = AppContainer2.instance;
                instance45.getClass();
                AppConfig appConfig3 = (AppConfig) instance45.appConfig.getValue();
                Analytics analytics = MiscUtils.getRepository();
                AppContainer2 instance46 = AppContainer2.instance;
                instance46.getClass();
                SyncRepository syncRepository = (SyncRepository) instance46.syncRepository.getValue();
                AppContainer2 instance47 = AppContainer2.instance;
                instance47.getClass();
                NetworkMonitor networkMonitor2 = (NetworkMonitor) instance47.networkMonitor.getValue();
                AppContainer2 instance48 = AppContainer2.instance;
                instance48.getClass();
                StemifiedTrackCacheStorage stemsCacheStorage2 = (StemifiedTrackCacheStorage) instance48.stemsCacheStorage.getValue();
                HandlerHolder configStore = MiscUtils.getConfigStore();
                MiscUtils.getUserStore().getClass();
                // A fresh LinkedNode labelled create_stems_project is made on every call and
                // passed to the controller, so no two controllers share one.
                LinkedNode operationExecutor = new LinkedNode("create_stems_project", 9);
                ListenerRegistry2 preferences3 = MiscUtils.getPreferences();
                return new CreateStemsController(songRepository, stemCacheDir, appConfig3, analytics, syncRepository, networkMonitor2, stemsCacheStorage2, configStore, operationExecutor, preferences3);

            case 19:
                // Case 19 builds FileDownloader over the cache directory with the task runner and
                // the main handler holder, plus its own new LinkedNode labelled url_download.
                Object companion3 = FileDownloader.Companion;
                AppContainer2 instance49 = AppContainer2.instance;
                instance49.getClass();
                File cacheDir2 = instance49.application.getCacheDir();
                cacheDir2.getClass();
                AppContainer2 instance50 = AppContainer2.instance;
                instance50.getClass();
                TaskRunner taskRunner3 = (TaskRunner) instance50.taskRunner.getValue();
                AppContainer2 instance51 = AppContainer2.instance;
                instance51.getClass();
                HandlerHolder mainLooper = (HandlerHolder) instance51.handlerHolder.getValue();
                AppContainer2 instance52 = AppContainer2.instance;
                instance52.getClass();
                ((UserStore) instance52.userStore.getValue()).getClass();
                LinkedNode operationExecutor2 = new LinkedNode("url_download", 9);
                return new FileDownloader(cacheDir2, taskRunner3, mainLooper, operationExecutor2);

            case 20:
                // Case 20 builds a ListenerRegistry2 over the private user_profile preferences
                // file and the app config. Cases 2, 11 and 28 fetch a ListenerRegistry2 through
                // the container's listenerRegistry2 property.
                AppContainer2 instance53 = AppContainer2.instance;
                instance53.getClass();
                SharedPreferences prefs = instance53.application.getSharedPreferences("user_profile", 0);
                AppContainer2 instance54 = AppContainer2.instance;
                instance54.getClass();
                AppConfig config = (AppConfig) instance54.appConfig.getValue();
                // The preferences object is null-checked only after appConfig has been resolved,
                // so that lookup runs even when prefs turns out to be null.
                prefs.getClass();
                ListenerRegistry2 userProfile = new ListenerRegistry2(config, prefs);
                return userProfile;

            case 21:
                // Case 21 builds AudioFocusHelper around the system AudioManager and the
                // container's StemMixer.
                AppContainer2 instance55 = AppContainer2.instance;
                instance55.getClass();
                Context appContext = instance55.application;
                // The string "audio" is the Context.AUDIO_SERVICE name. The cast expects the
                // returned service to be an AudioManager, and getClass rejects null first.
                Object audioService = appContext.getSystemService("audio");
                audioService.getClass();
                AudioManager audioManager = (AudioManager) audioService;
                AppContainer2 instance56 = AppContainer2.instance;
                instance56.getClass();
                StemMixer player = (StemMixer) instance56.stemMixer.getValue();
                int i2 = Build.VERSION.SDK_INT;
                // API level 26 is Android 8.0. On that level or newer the helper gets a third
                // argument of 1, and below it gets 0; for example, API 25 takes the second
                // constructor call.
                if (i2 >= 26) {
                    AudioFocusHelper helper = new AudioFocusHelper(audioManager, player, 1);
                    return helper;
                }
                AudioFocusHelper helper2 = new AudioFocusHelper(audioManager, player, 0);
                return helper2;
            case 22:
                // Case 22 builds AppStateHolder from the session, the application, the navigation
                // coordinator, the action dispatcher, a new LinkedNode labelled
                // audio_record_player, and the handler holder.
                AppContainer2 instance57 = AppContainer2.instance;
                instance57.getClass();
                Session session3 = (Session) instance57.session.getValue();
                AppContainer2 instance58 = AppContainer2.instance;
                instance58.getClass();
                StemzApplication app2 = instance58.application;
                AppContainer2 instance59 = AppContainer2.instance;
                instance59.getClass();
                NavigationCoordinator nav = (NavigationCoordinator) instance59.navigationCoordinator.getValue();
                AppContainer2 instance60 = AppContainer2.instance;
                instance60.getClass();
                ActionDispatcher actionDispatcher = (ActionDispatcher) instance60.actionDispatcher.getValue();
                AppContainer2 instance61 = AppContainer2.instance;
                instance61.getClass();
                UserStore userStore4 = (UserStore) instance61.userStore.getValue();
                userStore4.getClass();
                LinkedNode operationExecutor3 = new LinkedNode("audio_record_player", 9);
                AppContainer2 instance62 = AppContainer2.instance;
                instance62.getClass();
                HandlerHolder handlerHolder6 = (HandlerHolder) instance62.handlerHolder.getValue();
                AppStateHolder appState = new AppStateHolder(session3, app2, nav, actionDispatcher, operationExecutor3, handlerHolder6);
                return appState;

            case 23:
                // Case 23 layers PreviewSession on the container's AppStateHolder, network monitor
                // and progress tracker, so it reuses the container's state holder instead of
                // constructing another one.
                AppContainer2 instance63 = AppContainer2.instance;
                instance63.getClass();
                AppStateHolder appState2 = (AppStateHolder) instance63.appStateHolder.getValue();
                AppContainer2 instance64 = AppContainer2.instance;
                instance64.getClass();
                NetworkMonitor networkMonitor3 = (NetworkMonitor) instance64.networkMonitor.getValue();
                AppContainer2 instance65 = AppContainer2.instance;
                instance65.getClass();
                ProgressTracker progressTracker = (ProgressTracker) instance65.progressTracker.getValue();
                PreviewSession previewSession = new PreviewSession(appState2, networkMonitor3, progressTracker);
                return previewSession;

            case 24:
                AppContainer2 instance66 = AppContainer2.instance;
                instance66.getClass();
                StemzApplication processApp = instance66.application;
                // Case 24 wraps the application in a new AppLifecycle. Case 5 fetches an
                // AppLifecycle through the container's appLifecycle property.
                AppLifecycle lifecycle = new AppLifecycle(processApp);
                return lifecycle;

            case 25:
                // Case 25 builds PopupController from five container services: the lifecycle
                // owner, analytics tracker, pending popup request, action dispatcher and
                // navigator.
                AppContainer2 instance67 = AppContainer2.instance;
                instance67.getClass();
                ContainerLifecycleOwner lifecycleOwner = (ContainerLifecycleOwner) instance67.lifecycleOwner.getValue();
                AppContainer2 instance68 = AppContainer2.instance;
                instance68.getClass();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) instance68.analyticsTracker.getValue();
                AppContainer2 instance69 = AppContainer2.instance;
                instance69.getClass();
                PendingPopupRequest pendingPopupRequest = (PendingPopupRequest) instance69.pendingPopupRequest.getValue();
                AppContainer2 instance70 = AppContainer2.instance;
                instance70.getClass();
                ActionDispatcher actionDispatcher2 = (ActionDispatcher) instance70.actionDispatcher.getValue();
                AppContainer2 instance71 = AppContainer2.instance;
                instance71.getClass();
                Navigator navigator = (Navigator) instance71.navigator.getValue();
                PopupController popupController = new PopupController(lifecycleOwner, analyticsTracker, pendingPopupRequest, actionDispatcher2, navigator);
                return popupController;

            case 26:
                // Case 26 reads the value held by AppHolder's componentHolder, which must be a
                // ValueHolder holding a ComponentHolder, and pairs it with the application in
                // AppInfoProvider.
                AppHolder instance72 = AppHolder.instance;
                instance72.getClass();
                ComponentHolder componentHolderInstance = (ComponentHolder) ((ValueHolder) instance72.componentHolder).value;
                AppContainer2 instance73 = AppContainer2.instance;
                instance73.getClass();
                StemzApplication stemzApplication3 = instance73.application;
                AppInfoProvider appInfoProvider = new AppInfoProvider(componentHolderInstance, stemzApplication3);
                return appInfoProvider;

            case 27:
                // Case 27 builds AnalyticsTracker. Its onboarding storage is a new
                // OnboardingStorage over the dynamic_screen_screen_on_boarding_storage preferences
                // file, opened in private mode on every call.
                AppContainer2 instance74 = AppContainer2.instance;
                instance74.getClass();
                SharedPreferences sharedPreferences2 = instance74.application.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0);
                SharedPreferences onBoardingStorage = sharedPreferences2;
                onBoardingStorage.getClass();
                OnboardingStorage onboardingStorage = new OnboardingStorage(onBoardingStorage);
                AppContainer2 instance75 = AppContainer2.instance;
                instance75.getClass();
                StemzApplication stemzApplication4 = instance75.application;
                AppContainer2 instance76 = AppContainer2.instance;
                instance76.getClass();
                AppInfoProvider appInfoProvider2 = (AppInfoProvider) instance76.appInfoProvider.getValue();
                AppContainer2 instance77 = AppContainer2.instance;
                instance77.getClass();
                Analytics analytics2 = (Analytics) instance77.analytics.getValue();
                AppHolder instance78 = AppHolder.instance;
                instance78.getClass();
                // The dispatcher comes from the same SdkInitializer that case 11 reaches, through
                // the same two casts.
                MultiRoleHolder multiRoleHolder = ((SdkInitializer) ((ServiceWrapper) instance78.serviceWrapper).delegate).dispatcher;
                AppContainer2 instance79 = AppContainer2.instance;
                instance79.getClass();
                OfferStateHolder offerStateHolder = (OfferStateHolder) instance79.offerStateHolder.getValue();
                AnalyticsTracker tracker = new AnalyticsTracker(stemzApplication4, appInfoProvider2, analytics2, multiRoleHolder, onboardingStorage, offerStateHolder);
                return tracker;

            case 28:
                // Case 28 builds Analytics from the SDK event client's logger and the container's
                // listenerRegistry2. The cast requires that logger field to hold an
                // AnalyticsLogger.
                AppHolder instance80 = AppHolder.instance;
                instance80.getClass();
                EventClient eventClient = ((SdkInitializer) ((ServiceWrapper) instance80.serviceWrapper).delegate).eventClient;
                AnalyticsLogger analyticsLoggerInstance = (AnalyticsLogger) eventClient.analyticsLogger;
                AppContainer2 instance81 = AppContainer2.instance;
                instance81.getClass();
                ListenerRegistry2 tracker2 = (ListenerRegistry2) instance81.listenerRegistry2.getValue();
                Analytics analytics3 = new Analytics(analyticsLoggerInstance, tracker2);
                return analytics3;

            default:
                // Any index outside 0 to 28 lands here, so both 29 and -1 build a TrackLoadAction
                // from analytics, the stem mixer and the track repository, and neither throws an
                // error.
                AppContainer2 instance82 = AppContainer2.instance;
                instance82.getClass();
                Analytics analytics4 = (Analytics) instance82.analytics.getValue();
                AppContainer2 instance83 = AppContainer2.instance;
                instance83.getClass();
                StemMixer stemMixer = (StemMixer) instance83.stemMixer.getValue();
                AppContainer2 instance84 = AppContainer2.instance;
                instance84.getClass();
                TrackRepository trackRepository3 = (TrackRepository) instance84.trackRepository.getValue();
                TrackLoadAction trackLoadAction = new TrackLoadAction(analytics4, stemMixer, trackRepository3);
                return trackLoadAction;
        }
    }
}
