package com.ralvalor.stems.main_activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionDispatcher;
import unnamed.Analytics;
import unnamed.AnalyticsTracker;
import unnamed.AppContainer2;
import unnamed.AppStateHolder;
import unnamed.ContainerLifecycleOwner;
import unnamed.DeepLinkHandler;
import unnamed.ListenerRegistry2;
import unnamed.Navigator;
import unnamed.OnboardingPresenter;
import unnamed.StemificationController;

/** The main screen: hands its intents and lifecycle to the presenter built from the app container. */
public final class MainActivity extends Activity {
    private OnboardingPresenter presenter;
    private ActionDispatcher actionDispatcher;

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
        presenter.onCreate(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        presenter.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        if (actionDispatcher.getActivity() == this) {
            actionDispatcher.setActivity(null);
        }
        super.onDestroy();
    }
}
