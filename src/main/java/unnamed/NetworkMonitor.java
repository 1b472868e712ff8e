package unnamed;


/**
 * Tells whether the services the app reaches over the network are available; as the account's StateRefresher (its
 * listener kind 4) it tells its own listeners of each change of the account state.
 */
public class NetworkMonitor extends StateRefresher {
    public final AccountRepository accountRepository;
    public final TrackRepository trackRepository;
    public final ListenerRegistry2 preferences;

    public NetworkMonitor(AccountRepository accountRepository, TrackRepository trackRepository, ListenerRegistry2 preferences) {
        this.accountRepository = accountRepository;
        this.trackRepository = trackRepository;
        this.preferences = preferences;
        accountRepository.enqueue(new AccountListener(4, this));
    }

    @Override
    public void refresh() {
        for (Object listener : new java.util.ArrayList<>(listeners)) ((kotlin.jvm.functions.Function0<?>) listener).invoke();
    }

    public final java.util.ArrayList<Object> listeners = new java.util.ArrayList<>();

    /**
     * The premium rules. The user has full access only with a subscription: a Plus (any store
     * platform) or Max entitlement in the account state; signing in alone grants none.
     */
    public final boolean hasFullAccess() {
        for (Object entitlement : accountRepository.getState().getSubscriptionPlans()) {
            if (entitlement instanceof PlusEntitlement || entitlement == MaxEntitlement.INSTANCE) {
                return true;
            }
        }
        return false;
    }

    /** Stemification is open to subscribers only (else the paywall popup, ErrorEvent 16). */
    public final boolean isAvailable() {
        return hasFullAccess();
    }

    public final boolean isUnavailable() {
        return hasFullAccess();
    }

    public final boolean isRestricted() {
        return hasFullAccess();
    }

    /** A track is unlocked for tempo, pitch and premium exports only with full access. */
    public final boolean isTrackUnlocked(String id) {
        return hasFullAccess();
    }

    public final boolean isTrackBlocked(String id) {
        return hasFullAccess();
    }

    public final boolean isAvailable(String id) {
        return hasFullAccess();
    }

    /** Screens' name for isOnline. */
    public final boolean isConnected() {
        return isOnline();
    }

    /** Whether the device has a network connection. */
    public final boolean isOnline() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) AppContainer2.instance.application.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The library sync is open to subscribers only (else the limited-sync popup). */
    public final boolean isSyncAllowed() {
        return hasFullAccess();
    }

    public final void addListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public final void register(Object listener) {
        addListener(listener);
    }

    public final void unregister(Object listener) {
        removeListener(listener);
    }
}
