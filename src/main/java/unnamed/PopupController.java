package unnamed;

/**
 * Shows the pending popup once nothing else stands in its way: the SDK is initialized, the
 * onboarding is not running and the navigator shows nothing. Its listeners (registered by the
 * application) call evaluate whenever one of those inputs changes.
 */
public final class PopupController implements DestinationObserver {
    public final ContainerLifecycleOwner lifecycleOwner;
    public final AnalyticsTracker analyticsTracker;
    public final PendingPopupRequest pendingPopup;
    public final ActionDispatcher actionDispatcher;
    public final Navigator navigator;
    public boolean started;

    public PopupController(ContainerLifecycleOwner lifecycleOwner, AnalyticsTracker analyticsTracker, PendingPopupRequest pendingPopup, ActionDispatcher actionDispatcher, Navigator navigator) {
        this.lifecycleOwner = lifecycleOwner;
        this.analyticsTracker = analyticsTracker;
        this.pendingPopup = pendingPopup;
        this.actionDispatcher = actionDispatcher;
        this.navigator = navigator;
    }

    public final void start() {
        started = true;
        evaluate();
    }

    @Override
    public void onDestinationChanged() {
        evaluate();
    }

    public final void evaluate() {
        Object request = pendingPopup.request;
        if (!started || request == null) {
            return;
        }
        if (lifecycleOwner.currentState() != LifecycleState.INITIALIZED || analyticsTracker.onboardingRunning()) {
            return;
        }
        // The popup is shown only while the main screen is up and shows nothing else.
        if (actionDispatcher.getActivity() == null || navigator.destination != null) {
            return;
        }
        pendingPopup.setRequest(null);
        navigator.destination = request;
        for (NavigationListener listener : new java.util.ArrayList<>(navigator.handlers)) {
            listener.onDestinationChanged();
        }
    }
}
