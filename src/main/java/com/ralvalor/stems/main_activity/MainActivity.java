/*
 * onCreate takes its collaborators from the shared app container and registers this activity with
 * the action dispatcher, its paywall listener with the navigator and its notice listener with the
 * notice module. It then passes the launch intent to the presenter and only after that builds the
 * composition. onDestroy tears these down in turn: composition, view models, presenter, then each
 * registration.
 */
package com.ralvalor.stems.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import unnamed.ActionDispatcher;
import unnamed.Analytics;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.AppStateHolder;
import unnamed.BaseActivity;
import unnamed.Composition;
import unnamed.CompositionLocalMap;
import unnamed.ContainerLifecycleOwner;
import unnamed.DeepLinkHandler;
import unnamed.DestinationObserver;
import unnamed.ErrorEvent;
import unnamed.ListenerRegistry2;
import unnamed.Locals;
import unnamed.NavTarget;
import unnamed.NavigationListener;
import unnamed.Navigator;
import unnamed.NetworkModule;
import unnamed.OnboardingPresenter;
import unnamed.Placement;
import unnamed.RecordingController;
import unnamed.SignInRequest;
import unnamed.StemificationController;
import unnamed.ViewModelKey;
import unnamed.ViewModelStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main screen: hands its intents and lifecycle to the presenter built from the app container, and
 * hosts the composition of the app's screens (the navigation host starts at the player, "core"). It opens the
 * store for the navigator's paywall (16) and the login for a sign-in request; the screens show the other notices.
 */
public final class MainActivity extends BaseActivity implements ViewModelKey, DestinationObserver {
    private OnboardingPresenter presenter;
    private ActionDispatcher actionDispatcher;
    private Navigator navigator;
    private NetworkModule notices;
    private final NavigationListener paywall = new NavigationListener(2, this);
    /**
     * A pending sign-in request is cleared before the login opens, so a later notice does not open
     * it again; every notice, sign-in or not, invalidates the composition so the screens redraw.
     */
    private final Function0<Unit> noticeListener = () -> {
        if (notices.current == SignInRequest.instance) {
            notices.current = null;
            ((AnalyticsTracker) AppContainer2.instance.analyticsTracker.getValue()).showOnboarding(new Placement("STMS#settings#login"));
        }
        this.composition.invalidate();
        return Unit.INSTANCE;
    };
    private final ViewModelStore viewModelStore = new ViewModelStore();
    public Composition composition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContainer2 container = AppContainer2.instance;
        actionDispatcher = (ActionDispatcher) container.actionDispatcher.getValue();
        actionDispatcher.setActivity(this);
        presenter = new OnboardingPresenter(
                (AppStateHolder) container.appStateHolder.getValue(),
                (ContainerLifecycleOwner) container.lifecycleOwner.getValue(),
                (AnalyticsTracker) container.analyticsTracker.getValue(),
                (Analytics) container.analytics.getValue(),
                (DeepLinkHandler) container.deepLinkHandler.getValue(),
                (Navigator) container.navigator.getValue(),
                actionDispatcher,
                (StemificationController) container.stemificationController.getValue(),
                (ListenerRegistry2) container.listenerRegistry2.getValue());
        navigator = (Navigator) container.navigator.getValue();
        navigator.handlers.add(paywall);
        notices = (NetworkModule) container.networkModule.getValue();
        notices.listeners.add(noticeListener);
        presenter.onCreate(getIntent());
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        // These locals give the composed screens this activity as their context and as the owner
        // of viewModelStore, so their view models live until onDestroy clears them.
        composition = new Composition(CompositionLocalMap.EMPTY_MAP.put(Locals.context, this).put(Locals.viewModelStoreOwner, this));
        composition.attachTo(content);
        composition.setContent(new RecordingController(this, "core"));
    }

    @Override
    public void onDestinationChanged() {
        Object target = navigator.destination;
        // Both forms of the paywall match: NavTarget 16, or an ErrorEvent whose code is 16; an
        // ErrorEvent with code 15, or any other target, leaves the destination alone.
        if (new NavTarget(16).equals(target) || target instanceof ErrorEvent && ((ErrorEvent) target).code == 16) {
            navigator.navigate(null);
            // Opened once the screen is up: a shared song's paywall may come while the screen is created.
            new Handler(getMainLooper()).post(() ->
                    ((AnalyticsTracker) AppContainer2.instance.analyticsTracker.getValue()).showOnboarding(new Placement("STMS#other#store")));
        }
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Back goes to the shown sheet's own back handler first (the composition's), then to the navigation. */
    @Override
    public void onBackPressed() {
        if (!composition.onBackPressed()) super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this newest intent
        // rather than the launch one.
        setIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The composition is disposed before the store is cleared, so no screen is still composed
        // when its view models go.
        composition.dispose();
        viewModelStore.clear();
        presenter.onDestroy();
        // The navigator and notice module outlive this activity; without these removals they would
        // keep it reachable and call into it after it is destroyed.
        navigator.handlers.remove(paywall);
        notices.listeners.remove(noticeListener);
        // Only cleared if the dispatcher still points here, so a newer MainActivity that
        // registered itself in its own onCreate keeps its place.
        if (actionDispatcher.getActivity() == this) {
            actionDispatcher.setActivity(null);
        }
        super.onDestroy();
    }
}
