/*
 * Creates one application service per call to invoke(), with the service chosen by the int given
 * at construction. Ids 0 to 28 each have a case, and any other id builds a ScreenStateManager.
 * Cases gather their dependencies from the static AppContainer.instance, mostly through getValue()
 * on its holders and sometimes from static AppContainer helpers or plain fields, so that instance
 * must be set before invoke() runs. Case 6 returns the shared NoOpLogger.INSTANCE, and every other
 * case constructs a new object on each call.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralvalor.stems.application.StemzApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0 {
    /**
     * Fixed at construction, so one factory instance always builds the same kind of service.
     */
    public final int classId;
    public ServiceFactory(int i) {
        this.classId = i;
    }
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // These 31 locals only hold AppContainer.instance for a null check and are reused freely
        // across cases, so a given name says nothing about which dependency it serves.
        AppContainer appContainer;
        AppContainer appContainer2;
        AppContainer appContainer3;
        AppContainer appContainer4;
        AppContainer appContainer5;
        AppContainer appContainer6;
        AppContainer appContainer7;
        AppContainer appContainer8;
        AppContainer appContainer9;
        AppContainer appContainer10;
        AppContainer appContainer11;
        AppContainer appContainer12;
        AppContainer appContainer13;
        AppContainer appContainer14;
        AppContainer appContainer15;
        AppContainer appContainer16;
        AppContainer appContainer17;
        AppContainer appContainer18;
        AppContainer appContainer19;
        AppContainer appContainer20;
        AppContainer appContainer21;
        AppContainer appContainer22;
        AppContainer appContainer23;
        AppContainer appContainer24;
        AppContainer appContainer25;
        AppContainer appContainer26;
        AppContainer appContainer27;
        AppContainer appContainer28;
        AppContainer appContainer29;
        AppContainer appContainer30;
        AppContainer appContainer31;
        switch (this.classId) {
            case 0:
                appContainer = AppContainer.instance;
                // Calling getClass() on a reference is a null check. If AppContainer.instance is
                // unset it throws NullPointerException here, before any dependency is read, and
                // the same idiom guards the values below.
                appContainer.getClass();
                StemzApplication stemzApplication = (StemzApplication) appContainer.config.application;
                appContainer2 = AppContainer.instance;
                appContainer2.getClass();
                // This settings value becomes the first SyncParams argument. The manifest and
                // connectionConfig each take a further settings lookup.
                SettingsProvider settingsProvider = (SettingsProvider) appContainer2.settings.getValue();
                appContainer3 = AppContainer.instance;
                appContainer3.getClass();
                PatchSynchronizer patchSynchronizer = appContainer3.patchSynchronizer;
                appContainer4 = AppContainer.instance;
                appContainer4.getClass();
                SurfaceStore surfaceStore = (SurfaceStore) appContainer4.surfaceStore.getValue();
                appContainer5 = AppContainer.instance;
                appContainer5.getClass();
                // The manifest is read through a second settings lookup. It goes into
                // DispatchHolder with the flush task and the holder-based analytics recorder.
                AppManifest appManifest = ((SettingsProvider) appContainer5.settings.getValue()).getManifest();
                appContainer6 = AppContainer.instance;
                appContainer6.getClass();
                EventBatchFlushTask eventBatchFlushTask = (EventBatchFlushTask) appContainer6.flushTask.getValue();
                appContainer7 = AppContainer.instance;
                appContainer7.getClass();
                AnalyticsRecorder analyticsRecorder = (AnalyticsRecorder) appContainer7.analyticsRecorder.getValue();
                analyticsRecorder.getClass();
                DispatchHolder dispatchHolder = new DispatchHolder(appManifest, eventBatchFlushTask, analyticsRecorder);
                appContainer8 = AppContainer.instance;
                appContainer8.getClass();
                EventSettings eventSettings = (EventSettings) appContainer8.eventSettings.getValue();
                appContainer9 = AppContainer.instance;
                appContainer9.getClass();
                PrimaryAssetConfig primaryAssetConfig = (PrimaryAssetConfig) appContainer9.primaryAssetConfig.getValue();
                appContainer10 = AppContainer.instance;
                appContainer10.getClass();
                SecondaryAssetConfig secondaryAssetConfig = (SecondaryAssetConfig) appContainer10.secondaryAssetConfig.getValue();
                appContainer11 = AppContainer.instance;
                appContainer11.getClass();
                SettingsProvider settingsProvider2 = (SettingsProvider) appContainer11.settings.getValue();
                // This time source goes only into connectionConfig. SyncParams gets its own
                // timeSource2 below.
                TimeSource timeSource = AppContainer.timeSource();
                appContainer12 = AppContainer.instance;
                appContainer12.getClass();
                // The network monitor is fetched twice in this case, once for connectionConfig and
                // once for the new PatchSynchronizer.
                SdkNetworkMonitor networkMonitor = (SdkNetworkMonitor) appContainer12.networkMonitor.getValue();
                networkMonitor.getClass();
                // ConnectionConfig's six fields are assigned after construction rather than
                // through its constructor, so a field added to it needs its own assignment here.
                ConnectionConfig connectionConfig = new ConnectionConfig(0);
                connectionConfig.eventSettings = eventSettings;
                connectionConfig.primaryAssetConfig = primaryAssetConfig;
                connectionConfig.secondaryAssetConfig = secondaryAssetConfig;
                connectionConfig.settingsProvider = settingsProvider2;
                connectionConfig.timeSource = timeSource;
                connectionConfig.networkMonitor = networkMonitor;
                stemzApplication.getClass();
                // Mode 0 is Context.MODE_PRIVATE. Preferences are keyed by this name, so renaming
                // it would leave data stored under the old name unread.
                SharedPreferences sharedPreferences = stemzApplication.getSharedPreferences("dynamic_configuration_synchronization_storage", 0);
                sharedPreferences.getClass();
                // The wrapped preferences become the sixth SyncParams argument.
                SharedPreferencesStore sharedPreferencesStore = new SharedPreferencesStore(sharedPreferences);
                // Read only to make sure the class is initialized
                Object patchSynchronizerCompanion = PatchSynchronizer.Companion;
                appContainer13 = AppContainer.instance;
                appContainer13.getClass();
                SurfaceStore surfaceStore2 = (SurfaceStore) appContainer13.surfaceStore.getValue();
                appContainer14 = AppContainer.instance;
                appContainer14.getClass();
                // The files directory is fetched anew from the application object and goes only to
                // the new PatchSynchronizer.
                File filesDir = ((StemzApplication) appContainer14.config.application).getFilesDir();
                filesDir.getClass();
                AppHelpers appHelpers = new AppHelpers(new SentinelValue(13));
                appContainer15 = AppContainer.instance;
                appContainer15.getClass();
                SdkNetworkMonitor networkMonitor2 = (SdkNetworkMonitor) appContainer15.networkMonitor.getValue();
                networkMonitor2.getClass();
                appContainer16 = AppContainer.instance;
                appContainer16.getClass();
                SessionProvider sessionProvider = (SessionProvider) appContainer16.sessionProvider.getValue();
                sessionProvider.getClass();
                // This PatchSynchronizer is newly built, so it is a distinct instance from the
                // container's patchSynchronizer, and SyncParams receives both.
                PatchSynchronizer patchSynchronizer3 = new PatchSynchronizer(surfaceStore2, filesDir, appHelpers, networkMonitor2, sessionProvider);
                appContainer17 = AppContainer.instance;
                appContainer17.getClass();
                SdkContainer sdkComponent = appContainer17.sdkComponent;
                // The repository comes from the static AppContainer.repository() here, while cases
                // 2, 11, 23 and 26 read the container's repository holder.
                Repository repository = AppContainer.repository();
                repository.getClass();
                TimeSource timeSource2 = AppContainer.timeSource();
                appContainer18 = AppContainer.instance;
                appContainer18.getClass();
                AppManifest appManifest2 = ((SettingsProvider) appContainer18.settings.getValue()).getManifest();
                appContainer19 = AppContainer.instance;
                appContainer19.getClass();
                EventBatchFlushTask eventBatchFlushTask2 = (EventBatchFlushTask) appContainer19.flushTask.getValue();
                ConfigSyncer configSyncer = new ConfigSyncer(appManifest2, eventBatchFlushTask2, 0);
                // Likewise, the recorder for SyncParams comes from
                // AppContainer.analyticsRecorder(), unlike the holder-based one given to
                // DispatchHolder.
                AnalyticsRecorder defaultAnalyticsRecorder = AppContainer.analyticsRecorder();
                defaultAnalyticsRecorder.getClass();
                // This holder comes from AppContainer.handlerRegistry(), not from the
                // container's lazyHolder used by cases 2 and 23.
                HandlerHolder handlerHolder = ((HandlerRegistry) AppContainer.handlerRegistry()).holderFor("patch_synchronization");
                appContainer20 = AppContainer.instance;
                appContainer20.getClass();
                SettingsStore settingsStore = appContainer20.settingsStore;
                // SyncParams takes fourteen positional arguments, two of them PatchSynchronizer:
                // the container's in second place and the new one in seventh. Swapping them still
                // compiles but changes which synchronizer plays which role.
                SyncParams syncParams = new SyncParams(settingsProvider, patchSynchronizer, surfaceStore, dispatchHolder, connectionConfig, sharedPreferencesStore, patchSynchronizer3, sdkComponent, repository, timeSource2, configSyncer, defaultAnalyticsRecorder, handlerHolder, settingsStore);
                // The service is built from the application object and this one SyncParams bundle.
                return new PatchSyncService(stemzApplication, syncParams);
            case 1:
                return new Hub();
            case 2:
                appContainer21 = AppContainer.instance;
                appContainer21.getClass();
                PrimaryAssetConfig primaryAssetConfig2 = (PrimaryAssetConfig) appContainer21.primaryAssetConfig.getValue();
                SurfaceSlots boundInfo = primaryAssetConfig2.surfaceStore.surfaceInfo;
                String str = primaryAssetConfig2.name;
                str.getClass();
                appContainer22 = AppContainer.instance;
                appContainer22.getClass();
                EventSettings eventSettings2 = (EventSettings) appContainer22.eventSettings.getValue();
                appContainer23 = AppContainer.instance;
                appContainer23.getClass();
                ApiClient apiClient = (ApiClient) appContainer23.apiClient.getValue();
                // The API client is wrapped in RetryingClient for the flush task. Case 23 wraps
                // the same holder's client in TrackingApiClient instead.
                RetryingClient retryingClient = new RetryingClient(apiClient);
                appContainer24 = AppContainer.instance;
                appContainer24.getClass();
                Repository repository2 = (Repository) appContainer24.repository.getValue();
                repository2.getClass();
                appContainer25 = AppContainer.instance;
                appContainer25.getClass();
                LazyHolder lazyHolder = (LazyHolder) appContainer25.lazyHolder.getValue();
                // The holder's value is cast to HandlerRegistry, so any other LazyHolder type
                // there makes this case throw ClassCastException.
                HandlerRegistry handlerRegistry = (HandlerRegistry) lazyHolder;
                // Case 23 asks the registry for a holder under this same name.
                HandlerHolder handlerHolder2 = handlerRegistry.holderFor("distant_asset_performance_tracking_sender");
                // The flush task receives the primary asset name, event settings, retrying client,
                // repository and named handler holder, in that order.
                return new EventBatchFlushTask(str, eventSettings2, retryingClient, repository2, handlerHolder2);
            case 3:
                appContainer26 = AppContainer.instance;
                appContainer26.getClass();
                // Neither the encoder name nor the surface store is passed to PassthroughEncoder.
                // Both are only handed to NullChecks.requireNotNull once the encoder exists.
                String str2 = (String) appContainer26.config.encoderName;
                appContainer27 = AppContainer.instance;
                appContainer27.getClass();
                SurfaceStore surfaceStore3 = (SurfaceStore) appContainer27.surfaceStore.getValue();
                PassthroughEncoder passthroughEncoder = new PassthroughEncoder();
                NullChecks.requireNotNull(str2);
                NullChecks.requireNotNull(surfaceStore3);
                return passthroughEncoder;
            case 4:
                return new ServiceRecorder();
            case 5:
                return new SdkNetworkMonitor();
            case 6:
                // The one case that hands out a shared instance rather than a new object.
                return NoOpLogger.INSTANCE;
            case 7:
                // Read only to make sure the class is initialized
                Object surveyCallbackCompanion = SurveyCallback.Companion;
                // The survey state value is fetched and null-checked only. SurveyCallback is built
                // without it.
                appContainer28 = AppContainer.instance;
                appContainer28.getClass();
                ((SurveyState) appContainer28.surveyState.getValue()).getClass();
                return new SurveyCallback(25);
            case 8:
                appContainer29 = AppContainer.instance;
                appContainer29.getClass();
                StemzApplication stemzApplication2 = (StemzApplication) appContainer29.config.application;
                // Objects.requireNonNull throws NullPointerException if no preferences object
                // comes back, before SurveyStateStore is built.
                return new SurveyStateStore(Objects.requireNonNull(stemzApplication2.getSharedPreferences("dynamic_screen_survey_manager", 0)));
            case 9:
                appContainer30 = AppContainer.instance;
                appContainer30.getClass();
                EventTracker eventTracker = (EventTracker) appContainer30.eventTracker.getValue();
                return new SurveyEventHandler(eventTracker);
            case 10:
                return new AnalyticsRecorder();
            case 11:
                appContainer31 = AppContainer.instance;
                appContainer31.getClass();
                Repository repository3 = (Repository) appContainer31.repository.getValue();
                return new InputRepository(repository3);
            case 12:
                // From here on, cases reuse locals first assigned in case 0, and each still just
                // holds AppContainer.instance.
                appContainer = AppContainer.instance;
                appContainer.getClass();
                AppConfig appConfig = appContainer.config;
                return new EventSettings(appConfig);
            case 13:
                return new UserSession();
            case 14:
                return new HandlerRegistry();
            case 15:
                appContainer2 = AppContainer.instance;
                appContainer2.getClass();
                // Cases 15 and 17 differ only in which config name they read and which config type
                // they build. Both take the surface store from the container's holder.
                String str3 = (String) appContainer2.config.primaryAssetName;
                appContainer3 = AppContainer.instance;
                appContainer3.getClass();
                SurfaceStore surfaceStore4 = (SurfaceStore) appContainer3.surfaceStore.getValue();
                return new PrimaryAssetConfig(str3, surfaceStore4);
            case 16:
                return new SessionProvider();
            case 17:
                appContainer4 = AppContainer.instance;
                appContainer4.getClass();
                String str4 = (String) appContainer4.config.secondaryAssetName;
                appContainer5 = AppContainer.instance;
                appContainer5.getClass();
                SurfaceStore surfaceStore5 = (SurfaceStore) appContainer5.surfaceStore.getValue();
                return new SecondaryAssetConfig(str4, surfaceStore5);
            case 18:
                // Read only to make sure the classes are initialized
                Object surfaceInfoCompanion = SurfaceSlots.Companion;
                SurfaceKind[] surfaceKinds = SurfaceKind.values();
                return new SurfaceStore(new SurfaceSlots(12));
            case 19:
                appContainer6 = AppContainer.instance;
                appContainer6.getClass();
                // Cases 19 to 21 each wrap the same application object in a different storage
                // class. Only this case null-checks it first.
                StemzApplication stemzApplication3 = (StemzApplication) appContainer6.config.application;
                stemzApplication3.getClass();
                return new FileStorage(stemzApplication3);
            case 20:
                appContainer7 = AppContainer.instance;
                appContainer7.getClass();
                StemzApplication stemzApplication4 = (StemzApplication) appContainer7.config.application;
                return new PreferenceStorage(stemzApplication4);
            case 21:
                appContainer8 = AppContainer.instance;
                appContainer8.getClass();
                StemzApplication stemzApplication5 = (StemzApplication) appContainer8.config.application;
                return new NetworkStorage(stemzApplication5);
            case 22:
                PatchSynchronizer patchSynchronizer4 = new PatchSynchronizer(12);
                appContainer9 = AppContainer.instance;
                appContainer9.getClass();
                // The listeners, SDK container and app holder are plain container fields, read
                // directly rather than through getValue().
                PlacementListeners listenerTwo2 = appContainer9.listener;
                appContainer10 = AppContainer.instance;
                appContainer10.getClass();
                SdkContainer sdkComponent2 = appContainer10.sdkComponent;
                appContainer11 = AppContainer.instance;
                appContainer11.getClass();
                AppHolder appHolder = appContainer11.appHolder;
                // QuadHolder takes its arguments in the order synchronizer, app holder, listeners,
                // SDK container, which differs from the order they are fetched.
                QuadHolder matchResult = new QuadHolder(patchSynchronizer4, appHolder, listenerTwo2, sdkComponent2, 13);
                return new ContextFilter(matchResult);
            case 23:
                appContainer12 = AppContainer.instance;
                appContainer12.getClass();
                SecondaryAssetConfig secondaryAssetConfig2 = (SecondaryAssetConfig) appContainer12.secondaryAssetConfig.getValue();
                SurfaceSlots secondarySurfaceInfo = secondaryAssetConfig2.surfaceStore.surfaceInfo;
                String secondaryName = secondaryAssetConfig2.name;
                secondaryName.getClass();
                appContainer13 = AppContainer.instance;
                appContainer13.getClass();
                PrimaryAssetConfig primaryAssetConfig3 = (PrimaryAssetConfig) appContainer13.primaryAssetConfig.getValue();
                SurfaceSlots primarySurfaceInfo = primaryAssetConfig3.surfaceStore.surfaceInfo;
                String primaryName = primaryAssetConfig3.name;
                primaryName.getClass();
                appContainer14 = AppContainer.instance;
                appContainer14.getClass();
                EventSettings eventSettings3 = (EventSettings) appContainer14.eventSettings.getValue();
                appContainer15 = AppContainer.instance;
                appContainer15.getClass();
                ApiClient apiClient2 = (ApiClient) appContainer15.apiClient.getValue();
                TrackingApiClient trackingApiClient = new TrackingApiClient(apiClient2);
                appContainer16 = AppContainer.instance;
                appContainer16.getClass();
                Repository repository5 = (Repository) appContainer16.repository.getValue();
                repository5.getClass();
                appContainer17 = AppContainer.instance;
                appContainer17.getClass();
                HandlerHolder handlerHolder3 = ((HandlerRegistry) (LazyHolder) appContainer17.lazyHolder.getValue()).holderFor("distant_asset_performance_tracking_sender");
                primaryName.getClass();
                eventSettings3.getClass();
                repository5.getClass();
                // The sender's fields are set after construction. It starts with an empty pending
                // list, and its SenderCallback refers back to the sender and is created only once
                // the other fields are assigned.
                PerformanceEventSender performanceEventSender = new PerformanceEventSender(0);
                // The sender is given the primary asset name, while the tracker built below
                // receives the secondary name.
                performanceEventSender.name = primaryName;
                performanceEventSender.eventSettings = eventSettings3;
                performanceEventSender.apiClient = trackingApiClient;
                performanceEventSender.repository = repository5;
                performanceEventSender.handlerHolder = handlerHolder3;
                performanceEventSender.pendingEvents = new ArrayList<>();
                performanceEventSender.callback = new SenderCallback(3, performanceEventSender);
                // The network monitor is fetched only to force its holder and null-check the
                // value.
                appContainer18 = AppContainer.instance;
                appContainer18.getClass();
                ((SdkNetworkMonitor) appContainer18.networkMonitor.getValue()).getClass();
                appContainer19 = AppContainer.instance;
                appContainer19.getClass();
                String themeId = ((ThemeProvider) appContainer19.themeProvider.getValue()).themeId;
                themeId.getClass();
                // The event tracker and analytics recorder come from static AppContainer helpers,
                // not holders. Case 9 instead reads the container's eventTracker holder.
                EventTracker eventTracker2 = AppContainer.eventTracker();
                AnalyticsRecorder trackerAnalyticsRecorder = AppContainer.analyticsRecorder();
                trackerAnalyticsRecorder.getClass();
                return new AssetPerformanceTracker(secondaryName, performanceEventSender, themeId, eventTracker2, trackerAnalyticsRecorder);
            case 24:
                appContainer13 = AppContainer.instance;
                appContainer13.getClass();
                // FormData comes from the container's screenInputStore holder, as in case 26, so
                // both consumers get whatever that holder supplies.
                FormData formData = (FormData) appContainer13.screenInputStore.getValue();
                return new ScreenInputController(Objects.requireNonNull(formData));
            case 25:
                appContainer14 = AppContainer.instance;
                appContainer14.getClass();
                // Mode 0 is Context.MODE_PRIVATE. Case 25 builds a fresh FormData over this fixed
                // preferences name on every call.
                SharedPreferences sharedPreferences2 = ((StemzApplication) appContainer14.config.application).getSharedPreferences("dynamic_screen_screen_input_manager", 0);
                return new FormData(sharedPreferences2);
            case 26:
                appContainer15 = AppContainer.instance;
                appContainer15.getClass();
                File filesDir2 = ((StemzApplication) appContainer15.config.application).getFilesDir();
                // new File only names the images directory under the files dir, and nothing here
                // creates it on disk.
                File file = new File(filesDir2, "dynamic_screen_input_images");
                appContainer16 = AppContainer.instance;
                appContainer16.getClass();
                FormData formData2 = (FormData) appContainer16.screenInputStore.getValue();
                appContainer17 = AppContainer.instance;
                appContainer17.getClass();
                Repository repository4 = (Repository) appContainer17.repository.getValue();
                // Each call starts a new handler thread. It must be started before getLooper(),
                // which returns null for a thread that isn't alive and otherwise waits until the
                // looper is ready.
                HandlerThread handlerThread = new HandlerThread("ds-input-image-import");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                return new ImportRequest(file, formData2, repository4, new TypedHolder(13, new android.os.Handler(looper)));
            case 27:
                appContainer18 = AppContainer.instance;
                appContainer18.getClass();
                String str5 = (String) appContainer18.config.themeId;
                return new ThemeProvider(str5);
            case 28:
                appContainer19 = AppContainer.instance;
                appContainer19.getClass();
                ScreenStateManager value = (ScreenStateManager) appContainer19.screenStateManager.getValue();
                appContainer20 = AppContainer.instance;
                appContainer20.getClass();
                // screenState is a plain container field, so ScreenInputManager and the
                // ScreenStateManager built by the default case read the same field.
                ScreenState screenState = appContainer20.screenState;
                appContainer21 = AppContainer.instance;
                appContainer21.getClass();
                AnalyticsRecorder analyticsRecorder2 = (AnalyticsRecorder) appContainer21.analyticsRecorder.getValue();
                analyticsRecorder2.getClass();
                return new ScreenInputManager(value, screenState, analyticsRecorder2);
            // Any id outside 0 to 28, negative ones included, lands here. Case 28 takes its
            // ScreenStateManager from the container's holder instead of this path.
            default:
                appContainer22 = AppContainer.instance;
                appContainer22.getClass();
                StemzApplication stemzApplication6 = (StemzApplication) appContainer22.config.application;
                stemzApplication6.getClass();
                appContainer23 = AppContainer.instance;
                appContainer23.getClass();
                ScreenState screenState2 = appContainer23.screenState;
                appContainer24 = AppContainer.instance;
                appContainer24.getClass();
                AnalyticsRecorder analyticsRecorder3 = (AnalyticsRecorder) appContainer24.analyticsRecorder.getValue();
                analyticsRecorder3.getClass();
                appContainer25 = AppContainer.instance;
                appContainer25.getClass();
                // The user session is read through the container's holder, while case 13
                // constructs a new UserSession on each call.
                UserSession userSession = (UserSession) appContainer25.userSession.getValue();
                return new ScreenStateManager(stemzApplication6, screenState2, analyticsRecorder3, userSession);
        }
    }
}
