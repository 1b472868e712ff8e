/*
 * View model for a support screen. It exposes four observable boolean states (logged in, loading,
 * connected, disconnected), seeded at construction from the account repository and the network
 * monitor. It also registers one listener on each of those, and dispose() removes both listeners.
 * Actions cover refresh, offer refresh through the analytics tracker, logout, and building a
 * Base64-encoded support report. Several handlers just invoke the callback they receive.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

public final class SupportViewModel extends BaseViewModel implements SupportModel {

    public final ObservableState isDisconnected;
    public final ObservableState isLoading;
    public final ObservableState isLoggedIn;

    public final AccountRepository accountRepository;
    /**
     * isConnected and isDisconnected start as complements, each taken from its own isConnected()
     * read.
     */
    public final ObservableState isConnected;
    public final AppInfoProvider appInfoProvider;
    /**
     * Holds the AnalyticsTracker passed in as analyticsTracker. onRefresh and refreshOffer use it
     * to launch their tasks in its scope.
     */
    public final AnalyticsTracker offerManager;
    public final NetworkMonitor networkMonitor;
    public final AccountListener accountListener;
    public final ExportListener networkListener;

    public SupportViewModel(AccountRepository accountRepository, AppInfoProvider appInfoProvider,
                            AnalyticsTracker analyticsTracker, NetworkMonitor networkMonitor) {
        super();

        this.accountRepository = accountRepository;
        this.appInfoProvider = appInfoProvider;
        this.offerManager = analyticsTracker;
        this.networkMonitor = networkMonitor;

        this.isLoggedIn = StateFlowFactory.createState(Boolean.valueOf(accountRepository.getAccountState().isLoggedIn()));
        this.isLoading = StateFlowFactory.createState(Boolean.valueOf(false));
        this.isConnected = StateFlowFactory.createState(Boolean.valueOf(networkMonitor.isConnected()));
        this.isDisconnected = StateFlowFactory.createState(Boolean.valueOf(
                !(networkMonitor.isConnected())));
        // Each listener receives this view model so it can act on its state.
        this.accountListener = new AccountListener(3, this);


        this.networkListener = new ExportListener(5, this);

        // Registration happens in the constructor, so dispose() must be called to unregister.
        // Until then, the repository and the monitor keep references to this instance.
        accountRepository.enqueue(this.accountListener);
        networkMonitor.addListener(this.networkListener);
    }

    @Override
    public final void dismissLoading() {
        this.isLoading.setValue(Boolean.valueOf(false));
    }

    @Override
    public final void dispatchViewEvent(ViewEvent event) {
        event.invoke();
    }

    @Override
    public final void dispose() {
        AccountRepository repository = this.accountRepository;
        AccountListener listener = this.accountListener;
        // Removes the account listener straight from the repository's listener list, the
        // counterpart of enqueue above.
        repository.getListeners().remove(listener);
        this.networkMonitor.removeListener(this.networkListener);
    }

    @Override
    public final ObservableState getIsConnected() {
        return this.isConnected;
    }

    @Override
    public final ObservableState getIsDisconnected() {
        return this.isDisconnected;
    }

    @Override
    public final ObservableState getIsLoading() {
        return this.isLoading;
    }

    @Override
    public final ObservableState getIsLoggedIn() {
        return this.isLoggedIn;
    }

    @Override
    public final void handleContinue(ContinueAction action) {
        action.invoke();
    }

    @Override
    public final void handleEventHandler(ViewEventHandler handler) {
        handler.invoke();
    }

    @Override
    public final void handleViewEvent(ViewEvent event) {
        event.invoke();
    }

    @Override
    public final void onRefresh() {
        // When the user is logged in, this only sets isLoading to true. The offer refresh task is
        // launched only for a logged-out account.
        if (this.accountRepository.getAccountState().isLoggedIn()) {
            this.isLoading.setValue(Boolean.valueOf(true));
            return;
        }
        AnalyticsTracker analyticsTracker = this.offerManager;
        CoroutineLauncher.launch(analyticsTracker.getScope(), null, new OfferRefreshTask(analyticsTracker, null, 1), 3);
    }

    @Override
    public final void refreshOffer(boolean fromSettings) {
        AnalyticsTracker tracker = this.offerManager;
        OfferPlacement placement = OfferPlacement.SETTINGS_BUNDLE_OFFER;
        // Records the settings-bundle placement, then updates the shared origin only when it
        // differs from the placement's origin.
        tracker.recorder.record(AnalyticsTracker.placementKey(placement));
        OriginHolder originHolder = tracker.originHolder;
        Origin origin = AnalyticsTracker.placementOrigin(placement);
        if (originHolder.origin != origin) {
            originHolder.origin = origin;
        }
        AnalyticsEvent event;
        if (fromSettings) {
            event = new AnalyticsEvent("");
        } else {
            event = new AnalyticsEvent("");
        }
        CoroutineLauncher.launch(tracker.getScope(), null, new SendEventTask(tracker, event, null, 19), 3);
    }

    @Override
    public final void logOut() {
        AccountRepository repository = this.accountRepository;
        AccountState state = repository.getAccountState();
        // Logout proceeds only from LoggedInState. Any other state is passed to ErrorLogger and
        // nothing changes.
        if (state instanceof LoggedInState) {
            repository.eventBus.post(LogoutEvent.INSTANCE);
            // The user id and email are read from the still-logged-in state before setState
            // replaces it, so the LoggedOutState keeps them.
            repository.setState(new LoggedOutState(repository.getAccountState().getUserId(), repository.getAccountState().getEmail()));
            CoroutineLauncher.launch(repository.getScope(), null, new LogoutTask(repository, null, 3), 3);
            // Clears loading once the logout task has been launched, without waiting for it to
            // finish.
            this.isLoading.setValue(Boolean.valueOf(false));
            return;
        }
        ErrorLogger.log(state, "Account State should be Logged, found : ");
    }

    @Override
    public final String buildSupportInfo(Context context, String deviceId) {
        AppInfoProvider provider = this.appInfoProvider;
        Context appContext = provider.context;
        SupportClient client = provider.supportService.client;

        // A fresh random id on each call. It is sent to the support client on a separate thread
        // and also embedded in the report, which ties the two together.
        String supportId = UUID.randomUUID().toString();
        SupportIdTask supportIdTask = new SupportIdTask(17, client, supportId);
        new WorkerThread(supportIdTask).start();

        String language = Locale.getDefault().getLanguage();
        Locale locale = Locale.getDefault();
        String languageCode = language.toLowerCase(locale);
        if (languageCode.length() > 2) {
            languageCode.substring(0, 2);
        }

        String country = Locale.getDefault().getCountry();
        Locale countryLocale = Locale.getDefault();
        String countryCode = country.toLowerCase(countryLocale);
        if (countryCode.length() > 2) {
            countryCode.substring(0, 2);
        }
        String appName = appContext.getString(appContext.getApplicationInfo().labelRes);

        // Stays -1 if the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            PackageManager pm = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            PackageInfo packageInfo = AppInfoProvider.getPackageInfo(provider, pm, packageName);
            // From API 28 the long version code is read and cast to int, which keeps only its low
            // 32 bits. Older releases use the versionCode field.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = (int) packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        String versionName;
        try {
            PackageManager pm = appContext.getPackageManager();
            String packageName = appContext.getPackageName();
            versionName = AppInfoProvider.getPackageInfo(provider, pm, packageName).versionName;
            // A null name and a failed lookup give different placeholders, so the report shows
            // which case happened.
            if (versionName == null) {
                versionName = "invalid-version";
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            versionName = "unknown version name";
        }

        String appPackage = appContext.getPackageName();
        String osVersion = Build.VERSION.RELEASE;
        int sdk = Build.VERSION.SDK_INT;
        String display = Build.DISPLAY;
        String incremental = Build.VERSION.INCREMENTAL;
        String brand = Build.BRAND;

        // Each field starts on a new, indented line as a "label: value" pair, which gives a
        // multi-line plain-text report.
        StringBuilder builder = new StringBuilder("\n             app name: ");
        builder.append(appName);
        builder.append("\n             app version code: ");
        builder.append(versionCode);
        builder.append("\n             app version name: ");
        KeyFormatter.appendAll(builder, versionName, "\n             package name: ", appPackage,
                "\n             \n             os: Android\n             osVersion: ");
        builder.append(osVersion);
        builder.append("\n             sdk: ");
        builder.append(sdk);
        builder.append("");
        KeyFormatter.appendAll(builder, display, "\n             device version: ", incremental, "\n             device brand: ");
        // Only the report text is Base64-encoded. The deviceId is joined unencoded in front of it.
        return KeyFormatter.join("", deviceId, "",
                Base64Encoder.encode(builder.append(brand).append("\n             support_id: ").append(supportId).append("")
                .toString()));
    }
}
