package unnamed;

import com.ralvalor.stems.application.StemzApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The SDK's core holder: its configuration, its initializer and the placement it may show. */
public final class AppHolder {
    public static AppHolder instance;

    public StemzApplication application;
    public final Lazy configHolderLazy;
    public final Object serviceWrapper;
    public final Object componentHolder;
    public final PlacementState placementState = new PlacementState();
    public final SdkHolder sdkHolder = new SdkHolder(new SdkContainer(this));
    /** The screen host last started (LifecycleDispatcher kind 4). */
    public java.lang.ref.WeakReference activityRef;
    /** Template display state of the dynamic screens (dynscreen). */
    public final Lazy<TemplateState> templateStateLazy = LazyKt.lazy(TemplateState::new);
    /** Dynamic-screen services (dynscreen): survey answers, screen inputs, navigation pack and SDK events. */
    public final Lazy<SurveyStateStore> surveyState = LazyKt.lazy(() ->
            new SurveyStateStore(this.application.getSharedPreferences("dynamic_screen_survey_manager", 0)));
    public final Lazy<FormData> screenInputStore = LazyKt.lazy(() ->
            new FormData(this.application.getSharedPreferences("dynamic_screen_screen_input_manager", 0)));
    public final Lazy<EventTracker> eventTracker = LazyKt.lazy(() -> new EventTracker(new NavigationPackStore(this.application)));
    /** Page containers hear here that their placement was closed elsewhere; launchers hear closes on signalRoot (dynscreen). */
    public final PlacementListeners listenerRegistry = new PlacementListeners();
    public final PlacementListeners signalRoot = new PlacementListeners();
    /** The main thread executor of the embedded UI hosts (dynscreen). */
    public final Lazy<MainThreadExecutor> mainThreadLazy = LazyKt.lazy(MainThreadExecutorImpl::new);
    /** The dynamic-screen session (dynscreen). */
    public final UserSession userSession = new UserSession();

    /** The SDK's event tracker (dynscreen: PageContainerActivity). */
    /** A new scene for each page container activity (it shows that activity's page containers). */
    public PageContainerScene getScene() {
        return new DynamicScreenScene();
    }

    public EventTracker getTracker() {
        return eventTracker.getValue();
    }

    public AppHolder(StemzApplication application) {
        this.application = application;
        this.configHolderLazy = LazyKt.lazy(() -> new ConfigHolder(AppConfig.load(application)));
        this.serviceWrapper = new ServiceWrapper(application);
        // No analytics component is built for the SDK here; AppInfoProvider gets none.
        this.componentHolder = new ValueHolder(null);
        // The account kit starts with the SDK: its store is the account state the SDK container hands out.
        // Its events go to the SDK's analytics logger.
        ((SdkContainer) sdkHolder.value).stateHolder =
                AccountKit.start(application, ((SdkInitializer) ((ServiceWrapper) serviceWrapper).delegate).eventClient.analyticsLogger).getStore();
    }
}
