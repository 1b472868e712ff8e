package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic-screen SDK's service graph, made by SdkInitializer.initialize. Each service is built
 * on first use by the ServiceFactory case named beside it.
 */
public final class AppContainer {
    public static AppContainer instance;

    /** The SDK configuration (its application is the app). */
    public final AppConfig config;
    public final AppConfig appContext;

    public final Lazy patchSyncService = LazyKt.lazy(new ServiceFactory(0));
    public final Lazy hub = LazyKt.lazy(new ServiceFactory(1));
    public final Lazy flushTask = LazyKt.lazy(new ServiceFactory(2));
    public final Lazy passthroughEncoder = LazyKt.lazy(new ServiceFactory(3));
    public final Lazy serviceRecorder = LazyKt.lazy(new ServiceFactory(4));
    public final Lazy networkMonitor = LazyKt.lazy(new ServiceFactory(5));
    public final Lazy logger = LazyKt.lazy(new ServiceFactory(6));
    public final Lazy surveyCallback = LazyKt.lazy(new ServiceFactory(7));
    /** The survey answers, screen inputs, event tracker and session of AppHolder: one of each in the SDK. */
    public final Lazy surveyStateStore = AppHolder.instance.surveyState;
    public final Lazy surveyState = AppHolder.instance.surveyState;
    public final Lazy eventTracker = AppHolder.instance.eventTracker;
    public final Lazy surveyEventHandler = LazyKt.lazy(new ServiceFactory(9));
    public final Lazy analyticsRecorder = LazyKt.lazy(new ServiceFactory(10));
    public final Lazy inputRepository = LazyKt.lazy(new ServiceFactory(11));
    public final Lazy eventSettings = LazyKt.lazy(new ServiceFactory(12));
    public final Lazy userSession = LazyKt.lazyOf(AppHolder.instance.userSession);
    public final Lazy handlerRegistry = LazyKt.lazy(new ServiceFactory(14));
    /** The same HandlerRegistry, under the name its readers use. */
    public final Lazy lazyHolder = handlerRegistry;
    public final Lazy primaryAssetConfig = LazyKt.lazy(new ServiceFactory(15));
    public final Lazy sessionProvider = LazyKt.lazy(new ServiceFactory(16));
    public final Lazy secondaryAssetConfig = LazyKt.lazy(new ServiceFactory(17));
    public final Lazy surfaceStore = LazyKt.lazy(new ServiceFactory(18));
    public final Lazy fileStorage = LazyKt.lazy(new ServiceFactory(19));
    public final Lazy preferenceStorage = LazyKt.lazy(new ServiceFactory(20));
    public final Lazy networkStorage = LazyKt.lazy(new ServiceFactory(21));
    public final Lazy contextFilter = LazyKt.lazy(new ServiceFactory(22));
    public final Lazy assetPerformanceTracker = LazyKt.lazy(new ServiceFactory(23));
    public final Lazy screenInputController = LazyKt.lazy(new ServiceFactory(24));
    public final Lazy screenInputStore = AppHolder.instance.screenInputStore;
    public final Lazy importRequest = LazyKt.lazy(new ServiceFactory(26));
    public final Lazy themeProvider = LazyKt.lazy(new ServiceFactory(27));
    public final Lazy screenInputManager = LazyKt.lazy(new ServiceFactory(28));
    public final Lazy screenStateManager = LazyKt.lazy(new ServiceFactory(29));

    /** The config sync's parts that no factory case builds. */
    public final Lazy settings;
    public final PatchSynchronizer patchSynchronizer = new PatchSynchronizer(0);
    public final SettingsStore settingsStore = new SettingsStore();
    public final Lazy apiClient = LazyKt.lazy(() -> new ApiClient(new LazyValue(NetworkClient::new)));
    public final Lazy repository = LazyKt.lazy(() -> new Repository() {
    });
    public final AppHolder appHolder = AppHolder.instance;
    public final SdkContainer sdkComponent = (SdkContainer) AppHolder.instance.sdkHolder.value;
    public final PlacementListeners listener = AppHolder.instance.listenerRegistry;
    /** The placements' analytics, shared by the screen state and input managers. */
    public final ScreenState screenState = new ScreenState();
    private final InAppProductDetailsProvider productDetails;

    public AppContainer(AppConfig config) {
        this.config = config;
        this.appContext = config;
        this.settings = LazyKt.lazy(() -> new SettingsProvider(config));
        this.productDetails = com.ralvalor.sdk.billingkit.BillingKit.start((android.content.Context) config.application, SdkInitializer.instance.eventClient.analyticsLogger);
    }

    /** The account kit (sign-in flow and account state) for the dynamic screens. */
    public AccountDelegate getAccountDelegate() {
        return AccountKit.INSTANCE.get((android.app.Application) config.application);
    }

    public LoginFlow getLoginFlow() {
        return AccountKit.INSTANCE.get((android.app.Application) config.application);
    }

    /** The billing kit's client: product details and purchases from the store (unpaid). */
    public InAppProductDetailsProvider getInAppProductDetailsProvider() {
        return productDetails;
    }

    public static TimeSource timeSource() {
        return new WallClock();
    }

    public static Repository repository() {
        return (Repository) instance.repository.getValue();
    }

    public static AnalyticsRecorder analyticsRecorder() {
        return (AnalyticsRecorder) instance.analyticsRecorder.getValue();
    }

    public static HandlerRegistry handlerRegistry() {
        return (HandlerRegistry) instance.handlerRegistry.getValue();
    }

    public static EventTracker eventTracker() {
        return (EventTracker) instance.eventTracker.getValue();
    }
}
