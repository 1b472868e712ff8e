/*
 * Holds the app's services, each as a Kotlin lazy that is built the first time its value is read.
 * The integer given to ServiceProvider or DependencyProvider picks the case that builds each
 * service. Alias fields hold the very same Lazy objects, so every name gives the same instance.
 * The getters read AppHolder.instance and AppContainer.instance, so those must be set before they
 * are called.
 */
package unnamed;

import com.ralvalor.stems.application.StemzApplication;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's service container. Each service is built on first use by the ServiceProvider or
 * DependencyProvider case named beside it.
 */
public final class AppContainer2 {
    /**
     * The constructor never assigns this, so it stays null until some caller stores a container
     * here.
     */
    public static AppContainer2 instance;

    public final StemzApplication application;

    /**
     * Kotlin's lazy with only an initializer is synchronized, so a service read at once from
     * several threads is still built just once. Renumbering a case index changes which object a
     * field gets.
     */
    public final Lazy crashReporter = LazyKt.lazy(new ServiceProvider(0));
    public final Lazy stemMixer = LazyKt.lazy(new ServiceProvider(1));
    public final Lazy networkMonitor = LazyKt.lazy(new ServiceProvider(2));
    /** The graph's command factory (ConverterFunction kind 23): no part of the app makes one. */
    public final Lazy commandFactory = LazyKt.lazy(() -> { throw new IllegalStateException("No part of the app makes a command factory"); });
    public final Lazy stemificationController = LazyKt.lazy(new ServiceProvider(3));
    public final Lazy navigator = LazyKt.lazy(new ServiceProvider(4));
    public final Lazy stemsCacheStorage = LazyKt.lazy(new ServiceProvider(5));
    public final Lazy demoTrackRepository = LazyKt.lazy(new ServiceProvider(6));
    public final Lazy cacheManager = LazyKt.lazy(new ServiceProvider(7));
    public final Lazy trackRepository = LazyKt.lazy(new ServiceProvider(8));
    public final Lazy database = LazyKt.lazy(new ServiceProvider(9));
    public final Lazy offerStateHolder = LazyKt.lazy(new ServiceProvider(10));
    public final Lazy reviewManager = LazyKt.lazy(new ServiceProvider(11));
    public final Lazy session = LazyKt.lazy(new ServiceProvider(12));
    public final Lazy audioAssetStore = LazyKt.lazy(new ServiceProvider(13));
    public final Lazy progressTracker = LazyKt.lazy(new ServiceProvider(14));
    public final Lazy handlerHolder = LazyKt.lazy(new ServiceProvider(15));
    public final Lazy userStore = LazyKt.lazy(new ServiceProvider(16));
    public final Lazy serviceHelper = LazyKt.lazy(new ServiceProvider(17));
    public final Lazy createStemsController = LazyKt.lazy(new ServiceProvider(18));
    public final Lazy fileDownloader = LazyKt.lazy(new ServiceProvider(19));
    public final Lazy listenerRegistry2 = LazyKt.lazy(new ServiceProvider(20));
    public final Lazy audioFocusHelper = LazyKt.lazy(new ServiceProvider(21));
    public final Lazy appStateHolder = LazyKt.lazy(new ServiceProvider(22));
    public final Lazy previewSession = LazyKt.lazy(new ServiceProvider(23));
    public final Lazy appLifecycle = LazyKt.lazy(new ServiceProvider(24));
    public final Lazy popupController = LazyKt.lazy(new ServiceProvider(25));
    public final Lazy appInfoProvider = LazyKt.lazy(new ServiceProvider(26));
    public final Lazy analyticsTracker = LazyKt.lazy(new ServiceProvider(27));
    public final Lazy analytics = LazyKt.lazy(new ServiceProvider(28));
    public final Lazy trackLoadAction = LazyKt.lazy(new ServiceProvider(29));

    /**
     * These DependencyProvider fields use cases 4 through 29. The listenerRegistry field here
     * (case 16) is a different Lazy from listenerRegistry2 (ServiceProvider case 20).
     */
    public final Lazy accountRepository = LazyKt.lazy(new DependencyProvider(4));
    public final Lazy shapeHolder = LazyKt.lazy(new DependencyProvider(5));
    public final Lazy songRepository = LazyKt.lazy(new DependencyProvider(6));
    public final Lazy exportManager = LazyKt.lazy(new DependencyProvider(7));
    public final Lazy exportProgressReporter = LazyKt.lazy(new DependencyProvider(8));
    public final Lazy viewFactory = LazyKt.lazy(new DependencyProvider(9));
    public final Lazy deepLinkHandler = LazyKt.lazy(new DependencyProvider(10));
    public final Lazy navigationCoordinator = LazyKt.lazy(new DependencyProvider(11));
    public final Lazy pendingPopupRequest = LazyKt.lazy(new DependencyProvider(12));
    public final Lazy networkModule = LazyKt.lazy(new DependencyProvider(13));
    public final Lazy hubHttpClient = LazyKt.lazy(new DependencyProvider(14));
    public final Lazy lifecycleOwner = LazyKt.lazy(new DependencyProvider(15));
    public final Lazy listenerRegistry = LazyKt.lazy(new DependencyProvider(16));
    public final Lazy clockModule = LazyKt.lazy(new DependencyProvider(17));
    public final Lazy actionModule = LazyKt.lazy(new DependencyProvider(18));
    public final Lazy instrumentStore = LazyKt.lazy(new DependencyProvider(19));
    public final Lazy libraryRepository = LazyKt.lazy(new DependencyProvider(20));
    public final Lazy lyricsProcessor = LazyKt.lazy(new DependencyProvider(21));
    public final Lazy actionDispatcher = LazyKt.lazy(new DependencyProvider(22));
    public final Lazy syncRepository = LazyKt.lazy(new DependencyProvider(23));
    public final Lazy imageLoader = LazyKt.lazy(new DependencyProvider(24));
    public final Lazy analyticsModule = LazyKt.lazy(new DependencyProvider(25));
    public final Lazy clockProvider = LazyKt.lazy(new DependencyProvider(26));
    public final Lazy taskRunner = LazyKt.lazy(new DependencyProvider(27));
    public final Lazy permissionPreferences = LazyKt.lazy(new DependencyProvider(28));
    /** The pitch sheet's holder (the provider's default case): one for the mixer and the pitch slider. */
    public final Lazy emptyHandler = LazyKt.lazy(new DependencyProvider(29));

    /** Services that no provider case builds. */
    public final Lazy dataStore = LazyKt.lazy(AppDataStore::new);
    public final Lazy thumbnailCache = LazyKt.lazy(ThumbnailCache::new);
    public final Lazy offerRepository = LazyKt.lazy(OfferRepository::new);
    public final Lazy featureFlags = LazyKt.lazy(FeatureFlags::new);

    /** Names other files give to the services above (the same Lazy objects). */
    public final Lazy repository = analytics;
    public final Lazy configStore = handlerHolder;
    public final Lazy appSettings = songRepository;
    public final Lazy preferences = listenerRegistry2;
    public final Lazy homeViewModel = libraryRepository;
    public final Lazy audioRouter = audioFocusHelper;
    public final Lazy queryBuilder = database;
    public final Lazy sessionHolder = session;
    public final Lazy snackbarManager = popupController;
    public final Lazy preferenceHolder = listenerRegistry2;
    public final Lazy tempManager = cacheManager;

    /** The SDK's services under the names the app reads them by (AppHolder and the SDK graph hold them). */
    public Lazy getSurveyState() {
        // Returns AppHolder's own Lazy, so reading it builds the single survey store shared with
        // the SDK. It throws NullPointerException if AppHolder.instance is unset.
        return AppHolder.instance.surveyState;
    }

    public Lazy getUserSession() {
        // Each call wraps the same UserSession in a new, already-initialized Lazy, so the wrappers
        // differ but the values they return are the same object.
        return LazyKt.lazyOf(AppHolder.instance.userSession);
    }

    public Lazy getEventTracker() {
        return AppHolder.instance.eventTracker;
    }

    public Lazy getThemeStore() {
        // Reads the SDK container's themeProvider, so it needs AppContainer.instance to be set.
        return AppContainer.instance.themeProvider;
    }

    public LazyValue getNetworkClient() {
        // Reading apiClient forces the ApiClient to be built; its clientLazy field is then
        // returned.
        return ((ApiClient) AppContainer.instance.apiClient.getValue()).clientLazy;
    }

    public ContainerLifecycleOwner getScopeHolder() {
        // This forces DependencyProvider case 15 to run and casts the result, so a different
        // result type fails here with ClassCastException.
        return (ContainerLifecycleOwner) lifecycleOwner.getValue();
    }

    /** The SDK configuration held by AppHolder. */
    public final Lazy appConfig = LazyKt.lazy(() -> ((ConfigHolder) AppHolder.instance.configHolderLazy.getValue()).config);

    /**
     * All field initializers run before this body, but none of them builds a service; construction
     * happens only when a Lazy is read.
     */
    public AppContainer2(StemzApplication application) {
        this.application = application;
    }
}
