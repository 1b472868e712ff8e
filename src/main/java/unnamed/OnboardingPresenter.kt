/*
 * Drives the main screen's start-up flow. Construction logs a first-open event when the registry
 * count is zero and tells each registered listener the app opened. onCreate registers two
 * listeners, hands the intent to the deep-link handler and routes. Routing sets a navigator
 * destination, then either starts onboarding once or, once onboarding is complete, consumes a
 * pending external song request and reloads an empty stems list. onDestroy undoes onCreate's
 * listener registration.
 */
package unnamed

import android.content.Intent
import android.content.SharedPreferences
import com.ralvalor.stems.R
import kotlinx.coroutines.launch

/**
 * Presenter of the main screen.
 * Processes input from actions the user performs, starts the onboarding and
 * forwards pending external stemification requests.
 */
class OnboardingPresenter(
        private val appState: AppStateHolder,
        private val lifecycle: ContainerLifecycleOwner,
        private val onboardingManager: AnalyticsTracker,
        analyticsService: Analytics,
        private val deepLinkHandler: DeepLinkHandler,
        private val navigator: Navigator,
        actionDispatcher: ActionDispatcher,
        private val stemificationController: StemificationController,
        listenerRegistry: ListenerRegistry2,
) : BaseViewModel(), OnboardingView {

    /**
     * Returns the state created below, which stays false until onCreate maps the app status onto
     * it.
     */
    override fun getStemificationState(): ObservableState<Boolean> = stemificationState

    private val stemificationState: ObservableState<Boolean> = StateFlowFactory.mutableStateOf(false)

    /**
     * Each click handler, plus onCreate and onDestroy, dispatches its own action object through
     * this dispatcher.
     */
    private val analytics = actionDispatcher

    /**
     * onCreate adds this same instance and onDestroy removes it, so it must not be replaced
     * between the two calls.
     */
    private val statusListener = LifecycleObserver(1, this)

    private val onboardingListener = OnboardingListener(1, this)

    init {
        // The increment below means a later construction sharing this registry skips the event.
        if (listenerRegistry.count == 0) {
            analyticsService.tracker.backend.logEvent("first_open", "")
        }
        listenerRegistry.count++
        listenerRegistry.prepare()
        for (listener in listenerRegistry.listeners) {
            listener.onAppOpened()
        }
    }

    // region Actions (User clicks)

    override fun onPrivacyClicked() {
        analytics.dispatch(PrivacyClickedAction)
    }

    override fun onTermsClicked() {
        analytics.dispatch(TermsClickedAction)
    }

    override fun onRestoreClicked() {
        analytics.dispatch(RestoreClickedAction)
    }

    override fun onContinueClicked() {
        analytics.dispatch(ContinueClickedAction)
    }

    // endregion

    override fun onCreate(intent: Intent) {
        analytics.dispatch(CreateAction)
        val lifecycleListeners = lifecycle.observers
        // The contains checks keep a repeated onCreate from registering either listener twice.
        if (!lifecycleListeners.contains(statusListener)) {
            lifecycleListeners.add(statusListener)
        }
        val onboardingListeners = onboardingManager.listeners
        if (!onboardingListeners.contains(onboardingListener)) {
            onboardingListeners.add(onboardingListener)
        }
        // Routing reads deepLinkHandler.pending, so handling the intent first lets any request it
        // sets be acted on in this same pass.
        deepLinkHandler.handle(intent)
        routeToNextScreen()

        val status = appState.status
        // Any status other than idle, recording or recorded is logged and leaves the state
        // unchanged.
        when (status) {
            IdleStatus -> {
                stemificationState.setValue(false)
            }
            is RecordingStatus, is RecordedStatus -> {
                stemificationState.setValue(true)
            }
            else -> {
                ErrorLog.unexpectedBranch()
                return
            }
        }
    }

    /**
     * Repeats only onCreate's deep-link handling and routing; it leaves the listeners, the create
     * action and the stemification state alone.
     */
    override fun onNewIntent(intent: Intent) {
        deepLinkHandler.handle(intent)
        routeToNextScreen()
    }

    override fun onDestroy() {
        analytics.dispatch(DestroyAction)
        lifecycle.observers.remove(statusListener)
        onboardingManager.listeners.remove(onboardingListener)
    }

    fun routeToNextScreen() {
        // No destination once onboarding is complete, otherwise the onboarding one.
        val next = run {
            // Outside the INITIALIZED state the destination is always a new PassthroughEncoder,
            // whatever the onboarding flag holds.
            if (lifecycle.currentState() == LifecycleState.INITIALIZED) {
                val preference = onboardingManager.onboardingCompletePreference
                // The flag is read from SharedPreferences only on first use, with the cached value
                // as default; once loaded is set, later calls reuse the cached value.
                if (!preference.loaded) {
                    preference.loaded = true
                    preference.value = (preference.preferences as SharedPreferences).getBoolean("key.key_on_boarding_complete", preference.value)
                }
                if (preference.value) {
                    return@run null
                }
            }
            PassthroughEncoder()
        }

        // Handlers are notified only on a change, so setting a null destination twice notifies
        // them once.
        if (navigator.destination != next) {
            navigator.destination = next
            for (listener in navigator.handlers) {
                listener.onDestinationChanged()
            }
        }

        if (lifecycle.currentState() == LifecycleState.INITIALIZED) {
            val preference = onboardingManager.onboardingCompletePreference
            // When the block above already ran, loaded is true and the cached value is used.
            if (!preference.loaded) {
                preference.loaded = true
                preference.value = (preference.preferences as SharedPreferences).getBoolean("key.key_on_boarding_complete", preference.value)
            }
            if (!preference.value) {
                // Start the onboarding only once.
                if (!onboardingManager.onboardingStarted) {
                    // Set first so that a later routing pass, such as one from onNewIntent, does
                    // not show onboarding again.
                    onboardingManager.onboardingStarted = true
                    onboardingManager.screenNotifier.onScreenShown(AppScreen.ONBOARDING)
                    val sectionHolder = onboardingManager.sectionHolder
                    if (sectionHolder.section != AppSection.ONBOARDING) {
                        sectionHolder.section = AppSection.ONBOARDING
                    }
                    // A smallest width of 600dp or more picks the tablet placement: 600 gives
                    // tablet and 411 gives phone.
                    val placement = if (onboardingManager.contextProvider.context.resources.configuration.smallestScreenWidthDp >= 600) {
                        Placement("STMS#application_start_tablet#onboarding")
                    } else {
                        Placement("STMS#application_start_phone#onboarding")
                    }
                    // The coroutine runs in the manager's scope, so this method returns without
                    // waiting for onboarding to show.
                    onboardingManager.scope.launch {
                        onboardingManager.showOnboarding(placement)
                    }
                    return
                }
            } else {
                val deeplinkHandler = deepLinkHandler
                val navigateTo = deeplinkHandler.pending
                val session = deeplinkHandler.controller

                if (navigateTo != null) {
                    // The request is cleared before the availability check, so when stems are
                    // unavailable it is reported and then dropped.
                    deeplinkHandler.pending = null
                    if (!deeplinkHandler.stemsAvailability.isAvailable()) {
                        deeplinkHandler.errors.report(
                                ErrorEvent(16)
                        )
                    } else {
                        // CreateStemsFinished or CreatingStemsProjectEvent starts stemification of
                        // the song with an external-intent source, while SongEmpty or SongPending
                        // shows a toast instead.
                        when (session.state) {
                            CreateStemsFinished,
                            is CreatingStemsProjectEvent ->
                                session.startStemification(
                                        navigateTo.song,
                                        AudioSourceType.EXTERNAL_INTENT
                                )
                            SongEmpty, is SongPending ->
                                Toaster.show(deeplinkHandler.context, R.string.stemified_library__stemification_already_progress_error_message)
                            else -> {
                                // Returning here also skips the stems list reload below.
                                ErrorLog.unexpectedBranch()
                                return
                            }
                        }
                    }
                }

                val controller = stemificationController
                val stemsAvailable = controller.state
                // Runs on every pass once onboarding is complete, whether or not a request was
                // pending.
                if (stemsAvailable is StemsListEmpty) {
                    controller.reload()
                }
            }
        }
    }
}
