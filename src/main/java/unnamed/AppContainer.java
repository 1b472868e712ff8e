package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The dynamic-screen SDK's service graph, made by SdkInitializer.initialize. Each service is built
 * on first use by the ServiceFactory or ProvidedValueFactory case named beside it.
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
    public final Lazy surveyStateStore = LazyKt.lazy(new ServiceFactory(8));
    public final Lazy surveyEventHandler = LazyKt.lazy(new ServiceFactory(9));
    public final Lazy analyticsRecorder = LazyKt.lazy(new ServiceFactory(10));
    public final Lazy inputRepository = LazyKt.lazy(new ServiceFactory(11));
    public final Lazy eventSettings = LazyKt.lazy(new ServiceFactory(12));
    public final Lazy userSession = LazyKt.lazy(new ServiceFactory(13));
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
    public final Lazy screenInputStore = LazyKt.lazy(new ServiceFactory(25));
    public final Lazy importRequest = LazyKt.lazy(new ServiceFactory(26));
    public final Lazy themeProvider = LazyKt.lazy(new ServiceFactory(27));
    public final Lazy screenInputManager = LazyKt.lazy(new ServiceFactory(28));
    public final Lazy screenStateManager = LazyKt.lazy(new ServiceFactory(29));

    public final Lazy filterSelector = LazyKt.lazy(new ProvidedValueFactory(20));
    public final Lazy servicesModel = LazyKt.lazy(new ProvidedValueFactory(21));
    public final Lazy sessionModel = LazyKt.lazy(new ProvidedValueFactory(22));
    public final Lazy servicesStateModel = LazyKt.lazy(new ProvidedValueFactory(23));
    public final Lazy mainThreadLazy = LazyKt.lazy(new ProvidedValueFactory(24));
    public final Lazy sharedStateHolder = LazyKt.lazy(new ProvidedValueFactory(25));
    public final Lazy modelRepository = LazyKt.lazy(new ProvidedValueFactory(26));
    public final Lazy onboardingRepository = LazyKt.lazy(new ProvidedValueFactory(27));
    public final Lazy authenticationModel = LazyKt.lazy(new ProvidedValueFactory(28));
    public final Lazy authenticationModeFactory = LazyKt.lazy(new ProvidedValueFactory(29));

    public AppContainer(AppConfig config) {
        this.config = config;
        this.appContext = config;
    }
}
