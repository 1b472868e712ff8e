/*
 * Starts the app's shared singletons when the process is created. The first onCreate builds the
 * container and sets up crash reporting and analytics with the configured user id. It then goes
 * through the container's lazily created services in a fixed order: start track storage, seed demo
 * tracks, queue the track entry, start the audio engine, dispatch the track load, register
 * lifecycle callbacks, and attach popup listeners before starting the popup controller. Each step
 * reads AppContainer2.instance, so the container is created first. SdkInitializer runs on every
 * onCreate, inside or outside that block.
 */
package com.ralvalor.stems.application;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralvalor.sdk.android.audioengine.stemz.internal.StemzAudioEngineImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Lazy;

import unnamed.ActionCallback;
import unnamed.ActionDispatcher;
import unnamed.AnalyticsExecutor;
import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.AppConstants;
import unnamed.AppContainer2;
import unnamed.AppHolder;
import unnamed.AppServiceBridge;
import unnamed.AppLifecycle;
import unnamed.ConfigHolder;
import unnamed.CrashReporting;
import unnamed.DebugCrashReporter;
import unnamed.DemoTrackListener;
import unnamed.DemoTrackRepository;
import unnamed.DownloadState;
import unnamed.DownloadStateListener;
import unnamed.EngineCallback;
import unnamed.FirebaseCrashReporter;
import unnamed.LifecycleDispatcher;
import unnamed.LifecycleObserver;
import unnamed.ContainerLifecycleOwner;
import unnamed.LogLevel;
import unnamed.NavigationListener;
import unnamed.Navigator;
import unnamed.OnboardingListener;
import unnamed.PendingPopupRequest;
import unnamed.Session;
import unnamed.PopupController;
import unnamed.PopupRequestListener;
import unnamed.SdkInitializer;
import unnamed.SetUserIdTask;
import unnamed.SingletonListHelper;
import unnamed.SongPopupListener;
import unnamed.StemifiedTrackCacheStorage;
import unnamed.StemsTaskEntry;
import unnamed.StemsType;
import unnamed.TrackLoadAction;
import unnamed.TrackRepository;
import unnamed.TrackSeed;
import unnamed.WriterContext;

public final class StemzApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // The whole setup sequence runs only when no container exists yet; if
        // AppContainer2.instance was already set, only the SdkInitializer call at the end runs.
        if (AppContainer2.instance == null) {
            AppContainer2.instance = new AppContainer2(this);

            if (AppHolder.instance == null) {
                AppHolder.instance = new AppHolder(this);
                // Reading the lazy value creates the ConfigHolder on first access; the debug flag
                // and user id both come from its config.
                AppConfig config = ((ConfigHolder) ((Lazy) AppHolder.instance.configHolderLazy).getValue()).config;
                boolean debug = config.debug;
                String userId = (String) config.userId;

                // Pick the crash reporter, then tag crash and analytics reports with the user id.
                if (debug) {
                    // Debug builds use DebugCrashReporter; other builds wrap the Crashlytics
                    // instance, and requireNonNull fails at once if that instance is null.
                    CrashReporting.reporter = new DebugCrashReporter();
                } else {
                    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                    CrashReporting.reporter = new FirebaseCrashReporter(Objects.requireNonNull(crashlytics));
                }
                // The user id is applied to Crashlytics in both modes because this call sits
                // outside the debug branch.
                FirebaseCrashlytics.getInstance().setUserId(userId);
                AnalyticsExecutor analytics = FirebaseAnalytics.getInstance((StemzApplication) config.application).a;
                // getClass() here and on the containers below works as a null check: a null
                // reference throws NullPointerException before any field is read.
                analytics.getClass();
                // The analytics user id is set by handing a SetUserIdTask to the executor rather
                // than being set inline.
                analytics.execute(new SetUserIdTask(analytics, userId, 0));
            }

            AppServiceBridge bridge = new AppServiceBridge(24);

            // The static WriterContext is created only if absent, although a new bridge is built
            // on every pass through this block.
            if (WriterContext.instance == null) {
                WriterContext.instance = new WriterContext(bridge);
            }

            AppContainer2 container = AppContainer2.instance;
            container.getClass();

            StemifiedTrackCacheStorage storageState = (StemifiedTrackCacheStorage) container.stemsCacheStorage.getValue();
            // Storage starts only from IDLE. The state moves to INITIALIZING before the pending
            // actions run, and then a DownloadStateListener is submitted to the storage's
            // executor. Any other state skips all of this, so the storage is not restarted.
            if (storageState.state == DownloadState.IDLE) {
                storageState.state = DownloadState.INITIALIZING;
                storageState.runPendingActions();

                storageState.executor.submit(new DownloadStateListener(storageState, 1));
            }

            AppContainer2 container3 = AppContainer2.instance;
            container3.getClass();

            DemoTrackRepository repository = (DemoTrackRepository) container3.demoTrackRepository.getValue();

            // The list holds one seed, so the body runs once and adds the six stem types in the
            // order VOCALS, BASS, DRUMS, PIANO, GUITAR, OTHER.
            Iterator iterator = SingletonListHelper.singletonList(new TrackSeed()).iterator();
            while (iterator.hasNext()) {
                ((TrackSeed) iterator.next()).getClass();

                repository.addTrack(StemsType.VOCALS);
                repository.addTrack(StemsType.BASS);
                repository.addTrack(StemsType.DRUMS);
                repository.addTrack(StemsType.PIANO);
                repository.addTrack(StemsType.GUITAR);
                repository.addTrack(StemsType.OTHER);
            }

            repository.getClass();
            // The demo listener is submitted only after all six tracks have been added.
            repository.executor.submit(new DemoTrackListener(1, repository));

            AppContainer2 container4 = AppContainer2.instance;
            container4.getClass();

            TrackRepository trackSet = (TrackRepository) container4.trackRepository.getValue();
            trackSet.storage.getClass();
            trackSet.entry.getClass();

            ArrayList<StemsTaskEntry> pendingActions = trackSet.storage.pendingActions;
            // The repository's entry joins its storage's pending actions only if an equal entry is
            // not already queued, so it is never listed twice.
            if (!pendingActions.contains(trackSet.entry)) {
                pendingActions.add(trackSet.entry);
            }

            AppContainer2 container5 = AppContainer2.instance;
            container5.getClass();

            Session playbackController = (Session) container5.session.getValue();
            StemzAudioEngineImpl audioEngineImpl = playbackController.engine;
            StemzApplication appInMainDemo = playbackController.app;

            // A new WriterContext at INFO level configures the engine; it is separate from the
            // static WriterContext.instance set earlier.
            WriterContext writerContext = new WriterContext(27, false);
            LogLevel logLevel = LogLevel.INFO;
            writerContext.logLevel = logLevel;

            // The engine is initialised, given the session's event listener and only then started,
            // with both the callback and the listener tied to the same Session.
            audioEngineImpl.init2(appInMainDemo, writerContext, new EngineCallback(playbackController));
            audioEngineImpl.setEventListener(playbackController.eventListener);
            audioEngineImpl.startAudioEngine();

            AppContainer2 container6 = AppContainer2.instance;
            container6.getClass();

            TrackLoadAction trackLoadAction = (TrackLoadAction) container6.trackLoadAction.getValue();
            // The action stored in TrackLoadAction is sent once through its own dispatcher.
            trackLoadAction.dispatcher.dispatch(trackLoadAction.action);

            AppContainer2 container7 = AppContainer2.instance;
            container7.getClass();

            AppLifecycle visibilityTracker = (AppLifecycle) container7.appLifecycle.getValue();
            // The registered flag keeps each tracker from registering its activity callbacks more
            // than once; AppLifecycle and AnalyticsTracker each get a LifecycleDispatcher built
            // with its own first argument.
            if (!visibilityTracker.registered) {
                visibilityTracker.application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(10, visibilityTracker));
                visibilityTracker.registered = true;
            }

            AppContainer2 container8 = AppContainer2.instance;
            container8.getClass();

            AnalyticsTracker analyticsTracker = (AnalyticsTracker) container8.analyticsTracker.getValue();
            if (!analyticsTracker.registered) {
                analyticsTracker.application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(2, analyticsTracker));
                analyticsTracker.registered = true;
            }

            AppContainer2 container9 = AppContainer2.instance;
            container9.getClass();
            PopupController wiring = (PopupController) container9.popupController.getValue();

            // Each of the five listeners below is added to a collaborator's list only if an equal
            // listener is not already there, so repeated wiring does not duplicate callbacks.
            ContainerLifecycleOwner lifecycle = wiring.lifecycleOwner;
            LifecycleObserver onCreateListener = new LifecycleObserver(0, wiring);
            lifecycle.getClass();
            ArrayList<LifecycleObserver> observers = lifecycle.observers;
            if (!observers.contains(onCreateListener)) {
                observers.add(onCreateListener);
            }

            AnalyticsTracker tracker = wiring.analyticsTracker;
            OnboardingListener onboardingListener = new OnboardingListener(0, wiring);
            tracker.getClass();
            ArrayList<OnboardingListener> listeners = tracker.listeners;
            if (!listeners.contains(onboardingListener)) {
                listeners.add(onboardingListener);
            }

            PendingPopupRequest pendingPopup = wiring.pendingPopup;
            SongPopupListener songPopupListener = new PopupRequestListener(0, wiring);
            ArrayList<SongPopupListener> requests = pendingPopup.requests;
            if (!requests.contains(songPopupListener)) {
                requests.add(songPopupListener);
            }

            ActionDispatcher dispatcher = wiring.actionDispatcher;
            ActionCallback actionCallback = new ActionCallback(1, wiring);
            ArrayList<ActionCallback> handlers = dispatcher.handlers;
            if (!handlers.contains(actionCallback)) {
                handlers.add(actionCallback);
            }

            Navigator navigator = wiring.navigator;
            NavigationListener navigationListener = new NavigationListener(0, wiring);
            ArrayList<NavigationListener> navHandlers = navigator.handlers;
            if (!navHandlers.contains(navigationListener)) {
                navHandlers.add(navigationListener);
            }

            // The popup controller starts only after all five listeners are attached.
            wiring.start();
        }

        String logTag = AppConstants.LOG_TAG;
        // This runs on every onCreate, outside the one-time block, with null as the second
        // argument.
        SdkInitializer.initialize(this, null);
    }
}
