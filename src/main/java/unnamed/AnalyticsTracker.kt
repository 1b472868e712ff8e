package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ralvalor.stems.application.StemzApplication
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Starts the onboarding placement and follows the started activity (LifecycleDispatcher kind 2).
 * Listeners are told when the onboarding ends.
 */
class AnalyticsTracker(
    @JvmField val application: StemzApplication,
    val contextProvider: AppInfoProvider,
    val analytics: Analytics,
    val dispatcher: Any?,
    val onboardingCompletePreference: OnboardingStorage,
    val offerStateHolder: OfferStateHolder,
) {
    @JvmField var registered = false
    @JvmField var currentActivity: Activity? = null
    @JvmField val listeners = ArrayList<OnboardingListener>()
    var onboardingStarted = false
    val screenNotifier = this
    val sectionHolder = SectionHolder()
    @JvmField val recorder = PlacementRecorder(this)
    @JvmField val originHolder = OriginHolder()
    val scope = CoroutineScope(SupervisorJob() + Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())

    companion object {
        @JvmStatic fun placementKey(placement: OfferPlacement): String = placement.key
        @JvmStatic fun placementOrigin(placement: OfferPlacement): Origin = Origin(placement.key)
    }

    class SectionHolder {
        var section: AppSection? = null
    }

    fun onScreenShown(screen: AppScreen) {
        analytics.logEvent("screen_shown", screen.name.lowercase())
    }

    /** A premium feature asked for past the unpaid limits: logged, then the store placement opens. */
    fun logEvent(event: NavigationEvent) {
        analytics.logEvent("premium_feature", event.name.lowercase())
        showOnboarding(Placement("STMS#other#store"))
    }

    fun track(event: NavigationEvent) = logEvent(event)

    fun log(event: NavigationEvent) = logEvent(event)

    /**
     * Opens the placement through the SDK's placement launcher (the dispatcher), over the current
     * activity. The onboarding is a flow whose close (Back) closes the app; other placements close
     * alone. When the onboarding's placement closes, the listeners route again.
     */
    fun showOnboarding(placement: Placement) {
        val activity = currentActivity ?: return DebugLog.warn("No activity to open ${placement.key} over")
        val request = SdkInitializer.instance?.uiConfig?.placements?.get(placement.key) ?: PagePlacementRequest(placement.key)
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { completion ->
                (dispatcher as PlacementLauncher).launch(request, activity, SuspendContinuation(LaunchResumed(), completion))
            }
            if (request is FlowPlacementRequest) onOnboardingClosed()
        }
    }

    /** What the launcher's continuation runs when the placement closes: the launch is over. */
    private class LaunchResumed : SuspendBlock(2, null) {
        override suspend fun invokeBlock(first: Any?, second: Any?): Any? = Unit

        override fun invokeSuspend(result: Result<Any?>): Any? = Unit
    }

    /** True while the onboarding was started and its completion has not been recorded. */
    fun onboardingRunning(): Boolean = onboardingStarted && !isOnboardingComplete()

    fun isOnboardingComplete(): Boolean {
        val preference = onboardingCompletePreference
        // Read fresh: the onboarding-complete action writes the flag through its own cache.
        preference.loaded = true
        preference.value = (preference.preferences as android.content.SharedPreferences)
            .getBoolean("key.key_on_boarding_complete", preference.value)
        return preference.value
    }

    /**
     * Called when the onboarding placement closes: tells the listeners to route again. The
     * onboarding stays started, so a close without completing it does not start it again.
     */
    fun onOnboardingClosed() {
        isOnboardingComplete() // the presenter routes on the cached flag: refresh it from what the action wrote
        if (sectionHolder.section == AppSection.ONBOARDING) sectionHolder.section = null
        for (listener in ArrayList(listeners)) listener.onOnboardingChanged()
    }
}
