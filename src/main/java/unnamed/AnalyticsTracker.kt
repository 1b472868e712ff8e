package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.stems.application.StemzApplication
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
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

    init {
        // The onboarding placement closing (its activity finishes) ends the onboarding.
        AppHolder.instance.signalRoot.addListener { request ->
            if (request.placementKey.endsWith("#onboarding")) scope.launch { onOnboardingClosed() }
        }
    }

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

    /** Opens the placement in PageContainerActivity, over the current activity if one is up. */
    fun showOnboarding(placement: Placement) {
        val request = PlacementRequest(System.currentTimeMillis(), UUID.randomUUID().toString(), placement.key)
        AppHolder.instance.placementState.placementRequest = request
        AppHolder.instance.tracker.trackPlacementRequested(request)
        val context = currentActivity ?: application
        val intent = Intent(context, PageContainerActivity::class.java)
            .putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY, request.placementKey)
            .putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_ID, request.id)
            .putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP, request.requestTimestampMs)
            .putExtra(PageContainerActivity.EXTRA_KEY_BACK_PRESSED_BEHAVIOUR, PageContainerActivity.CLOSE_ACTION_BEHAVIOUR_FINISH)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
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

    /** Called when the onboarding placement closes: tells the listeners to route again. */
    fun onOnboardingClosed() {
        onboardingStarted = false
        isOnboardingComplete() // the presenter routes on the cached flag: refresh it from what the action wrote
        if (sectionHolder.section == AppSection.ONBOARDING) sectionHolder.section = null
        for (listener in ArrayList(listeners)) listener.onOnboardingChanged()
    }
}
