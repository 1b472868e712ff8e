/*
 * Produces a value chosen by kind when invoked. Kinds 0 to 14 report a missing composition local
 * by name and throw, and kind 15 reports an unexpected call and throws. Kinds 16 to 19, 24 and 25
 * return simple defaults or main-thread helpers. Kinds 20 to 23 and 26 to 28 build app models from
 * values held by AppContainer.instance or ComposeHelpers. Any other kind builds an
 * AuthenticationModeFactory. Every call builds fresh objects; no result is cached here.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import com.ralvalor.stems.application.StemzApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProvidedValueFactory implements Function0 {

    public final int kind;

    public ProvidedValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 14 differ only in the local named in the failure.
        switch (kind) {
            case 0:
                LocalErrors.notProvided("LocalClipboardManager");
                throw null;
            case 1:
                LocalErrors.notProvided("LocalClipboard");
                throw null;
            case 2:
                LocalErrors.notProvided("LocalGraphicsContext");
                throw null;
            case 3:
                LocalErrors.notProvided("LocalDensity");
                throw null;
            case 4:
                LocalErrors.notProvided("LocalFocusManager");
                throw null;
            case 5:
                LocalErrors.notProvided("LocalFontFamilyResolver");
                throw null;
            case 6:
                LocalErrors.notProvided("LocalFontLoader");
                throw null;
            case 7:
                LocalErrors.notProvided("LocalHapticFeedback");
                throw null;
            case 8:
                LocalErrors.notProvided("LocalInputManager");
                throw null;
            case 9:
                LocalErrors.notProvided("LocalLayoutDirection");
                throw null;
            case 10:
                LocalErrors.notProvided("LocalProvidableLocaleList");
                throw null;
            case 11:
                LocalErrors.notProvided("LocalTextToolbar");
                throw null;
            case 12:
                LocalErrors.notProvided("LocalUriHandler");
                throw null;
            case 13:
                LocalErrors.notProvided("LocalViewConfiguration");
                throw null;
            case 14:
                LocalErrors.notProvided("LocalWindowInfo");
                throw null;
            case 15:
                ProviderErrors.report("Unexpected call to default provider");
                // Kind 15 also reports before throwing, but its exception is a ProviderException
                // built with 0.
                throw new ProviderException(0);
            case 16:
                return Unit.INSTANCE;
            case 17:
                float baseDimension = UiDefaults.baseDimension;
                return Boolean.TRUE;
            case 18:
                return new ProvidedDefault();
            case 19:
                Looper mainLooper = Looper.getMainLooper();
                mainLooper.getThread();
                new Handler(mainLooper);
                return new FontRequestConfig();
            case 20:
                // Wraps the filterSource value held by the app container in a new FilterSelector.
                return new FilterSelector((FilterSource) AppContainer.instance.filterSource.getValue());
            case 21:
                AppContainer appContainer = AppContainer.instance;
                appContainer.getClass();
                // Relies on the container's application being a StemzApplication; any other type
                // fails the cast.
                StemzApplication application = (StemzApplication) appContainer.appContext.application;
                AppServices stemzServices = (AppServices) AppContainer.instance.services.getValue();
                AnalyticsListener analyticsListener = AppContainer.instance.analyticsListener;
                final DialogStateManager dialogStateManager = ((DialogStateManager) AppContainer.instance.dialogStateManager.getValue());
                final ScreenFragmentFactory fragmentFactory = (ScreenFragmentFactory) AppContainer.instance.fragmentFactory.getValue();
                // Kind 21 reads its services, listener, dialog state and fragment factory from the
                // container directly, whereas kind 22 takes its tracker, services, listener,
                // session and fragment factory from ComposeHelpers.
                return new ServicesModel(application, stemzServices, analyticsListener, dialogStateManager, fragmentFactory);
            case 22:
                appContainer = AppContainer.instance;
                appContainer.getClass();
                final StemzApplication application2 = (StemzApplication) appContainer.appContext.application;
                final EventTracker eventTracker = ComposeHelpers.eventTracker();
                final AppServices stemzServices2 = ComposeHelpers.services();
                final AnalyticsListener analyticsListener2 = ComposeHelpers.analyticsListener();
                final UserSession userSession2 = ComposeHelpers.userSession();
                final ScreenFragmentFactory fragmentFactory2 = ComposeHelpers.fragmentFactory();
                return new SessionServicesModel(application2, eventTracker, stemzServices2, analyticsListener2, userSession2, fragmentFactory2);
            case 23:
                appContainer = AppContainer.instance;
                appContainer.getClass();
                final AppServices stemzServices3 = (AppServices) appContainer.services.getValue();
                final AnalyticsListener analyticsListener3 = appContainer.analyticsListener;
                final ScreenFragmentFactory fragmentFactory3 = (ScreenFragmentFactory) AppContainer.instance.fragmentFactory.getValue();
                // Kind 23 takes services and the analytics listener from the container and
                // combines them with its fragment factory.
                return new ServicesStateModel(stemzServices3, analyticsListener3, fragmentFactory3);
            case 24:
                Looper looper = Looper.getMainLooper();
                Thread thread = looper.getThread();
                Handler handler = new Handler(looper);
                // Binds the dispatcher to the main looper's thread and to a Handler on that
                // looper.
                return new MainThreadDispatcher(thread, handler);
            case 25:
                return new SharedStateHolder();
            case 26:
                // Kind 26 builds two ModelRepository layers: an inner one from dispatchers, the
                // application's AssetManager and an unpacker request, and an outer one combining
                // dispatchers, a RemoteModelSource and the inner repository; holder supplies the
                // store through tertiary and the application through primary.
                DispatchHolder holder = new DispatchHolder(26);
                DispatcherProvider dispatchers = (DispatcherProvider) AppContainer.instance.dispatchers.getValue();
                ModelStore store = (ModelStore) ((LazyHolder) holder.tertiary).getValue();

                SurfaceInfo infoProvider = new SurfaceInfo(16);
                // The render callback and the unpacker request below both keep a reference to the
                // same holder.
                StoreCallback onRenderComplete = new StoreCallback(12, holder);

                RemoteModelSource upscaling = new RemoteModelSource(store, infoProvider, onRenderComplete);
                DispatcherProvider dispatchers2 = (DispatcherProvider) AppContainer.instance.dispatchers.getValue();
                AssetManager assetManager = ((StemzApplication) holder.primary).getAssets();
                QueryRequest assetUnpacker = new QueryRequest(20, holder);
                ModelRepository aiApiGateway = new ModelRepository(dispatchers2, assetManager, assetUnpacker);

                return new ModelRepository(dispatchers, upscaling, aiApiGateway);
            case 27:
                DispatcherProvider onboardingDispatchers = (DispatcherProvider) AppContainer.instance.dispatchers.getValue();
                // Mode 0 is MODE_PRIVATE, so the onboarding preferences file is readable only by
                // this app.
                SharedPreferences sharedPreferences = ((StemzApplication) AppContainer.instance.appContext.application).getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0);
                final OnboardingStorage onboardingFlowRepository = new OnboardingStorage(0);
                // The storage gets its dispatchers and preferences assigned here, before the
                // repository wraps it.
                onboardingFlowRepository.dispatchers = onboardingDispatchers;
                onboardingFlowRepository.preferences = sharedPreferences;
                return new OnboardingRepository(onboardingFlowRepository);
            case 28:
                appContainer = AppContainer.instance;
                appContainer.getClass();
                final EventTracker eventTracker2 = (EventTracker) appContainer.eventTracker.getValue();
                final SessionServicesModel stemzServices4 = (SessionServicesModel) AppContainer.instance.sessionModel.getValue();
                final AuthenticationModeFactory authenticationModeFactory = (AuthenticationModeFactory) AppContainer.instance.authenticationModeFactory.getValue();
                // Kind 28 combines the container's event tracker, session model and
                // authentication-mode factory.
                return new AuthenticationModel(eventTracker2, stemzServices4, authenticationModeFactory);
            default:
                // Any kind above 28 or below 0 ends here and builds a new factory around an
                // OauthDataProvider created with argument 21.
                final OauthDataProvider oauthDataProvider = new OauthDataProvider(21);
                return new AuthenticationModeFactory(oauthDataProvider);
        }
    }
}
