/*
 * Routes Android activity lifecycle callbacks to one of many owner objects, picking the behaviour
 * from the integer kind given at construction and casting owner to the type that kind expects.
 * Kinds 0 through 11 are each handled in every callback, as an action or an explicit no-op. Any
 * other kind falls through to the screen-tracking methods at the top, which expect owner to be an
 * App whose host is a MeasurementHost. Those methods change the screen tracker's state under its
 * lock and queue timed work on the host scheduler. Several kinds keep the current activity only
 * through a WeakReference or a set of hash codes, and clear it again on stop, pause or destroy.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_view.PageContainerView

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

// One callback class shared by several owners; kind selects the owner's behaviour.
class LifecycleDispatcher(
    val kind: Int,
    val owner: Any,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Looks for a hierarchical URI for the launching intent, first in the intent data and
     * otherwise parsed from a string extra. If one is found, it schedules a ReferrerTask with a
     * source ("gs" for a search intent, else "auto"), the referrer query parameter and whether
     * this is a fresh start. RuntimeExceptions are logged, not rethrown, and the finally block
     * runs trackCreated whether or not one was caught.
     */
    fun onScreenCreated(screenRef: ScreenRef, savedInstanceState: Bundle?) {
        val app = owner as App
        try {
            val host = app.host as MeasurementHost
            val logger = host.logger
            MeasurementHost.requireInitialized(logger)
            logger.verbose.log("onActivityCreated")
            val intent: Intent? = screenRef.intent
            if (intent != null) {
                var data = intent.data
                // Uri.getQueryParameter throws on opaque URIs, so an opaque data URI is replaced
                // by the extra, just as a missing one is.
                if (data == null || !data.isHierarchical) {
                    val extras: BaseBundle? = intent.extras
                    data = if (extras != null) {
                        val string = extras.getString("com.android.vending.referral_url")
                        // A null or empty extra gives null, not an empty Uri.
                        if (!TextUtils.isEmpty(string)) Uri.parse(string) else null
                    } else {
                        null
                    }
                }
                // Checked again because the URI parsed from the extra may itself be opaque.
                if (data != null && data.isHierarchical) {
                    MeasurementHost.requirePresent(host.utils)
                    val source = if (IntentUtils.isSearchIntent(intent)) "gs" else "auto"
                    val referrer = data.getQueryParameter("referrer")
                    // Null saved state means the activity was launched anew, not recreated from
                    // saved state.
                    val isFreshStart = savedInstanceState == null
                    val scheduler = host.scheduler
                    MeasurementHost.requireInitialized(scheduler)
                    scheduler.runTask(ReferrerTask(this, isFreshStart, data, source, referrer))
                }
            }
        } catch (e: RuntimeException) {
            val logger = (app.host as MeasurementHost).logger
            MeasurementHost.requireInitialized(logger)
            logger.error.logError(e, "Throwable caught in onActivityCreated")
        } finally {
            // Runs after a caught exception too, so trackCreated is called even when referrer
            // handling failed.
            val tracker = (app.host as MeasurementHost).screenTracker
            MeasurementHost.requireComponent(tracker)
            tracker.trackCreated(screenRef, savedInstanceState)
        }
    }

    /**
     * Clears activeScreen only if it is this screen, so a screen that has already become active is
     * kept. The per-id entry is removed from screens only while screen tracking is enabled.
     */
    fun onScreenDestroyed(screenRef: ScreenRef) {
        val tracker = ((owner as App).host as MeasurementHost).screenTracker
        MeasurementHost.requireComponent(tracker)
        synchronized(tracker.lock) {
            if (tracker.activeScreen == screenRef) {
                tracker.activeScreen = null
            }
        }
        if (!(tracker.host as MeasurementHost).config.shouldTrackScreens()) {
            return
        }
        tracker.screens.remove(screenRef.id)
    }

    /**
     * Marks the tracker not resumed and paused under its lock, then queues a task that depends on
     * whether screen tracking is on, and last a TimerEvent with flag 1 for the startup timer. With
     * tracking on, the paused screen's info is taken from infoFor and passed to ScreenPauseTask,
     * and currentInfo is moved into previousInfo before it is cleared.
     */
    fun onScreenPaused(screenRef: ScreenRef) {
        val host = (owner as App).host as MeasurementHost
        val tracker = host.screenTracker
        MeasurementHost.requireComponent(tracker)
        synchronized(tracker.lock) {
            tracker.resumed = false
            tracker.wasPaused = true
        }
        val trackerHost = tracker.host as MeasurementHost
        // Read here, before the task is queued, so the task carries the time of the pause rather
        // than the time it runs.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (!trackerHost.config.shouldTrackScreens()) {
            tracker.currentInfo = null
            val scheduler = trackerHost.scheduler
            MeasurementHost.requireInitialized(scheduler)
            scheduler.runTask(TimedTask(tracker, elapsedRealtime))
        } else {
            val info = tracker.infoFor(screenRef)
            tracker.previousInfo = tracker.currentInfo
            tracker.currentInfo = null
            val scheduler = trackerHost.scheduler
            MeasurementHost.requireInitialized(scheduler)
            scheduler.runTask(ScreenPauseTask(tracker, info, elapsedRealtime))
        }
        val timer = host.startupTimer
        MeasurementHost.requireComponent(timer)
        val timerHost = timer.host as MeasurementHost
        val timerElapsedRealtime = SystemClock.elapsedRealtime()
        val timerScheduler = timerHost.scheduler
        MeasurementHost.requireInitialized(timerScheduler)
        // Flag 1 marks a pause; onScreenResumed sends the same event with flag 0.
        timerScheduler.runTask(TimerEvent(timer, timerElapsedRealtime, 1))
    }

    /**
     * Queues the startup timer event with flag 0 first, then marks the tracker resumed. A screen
     * other than activeScreen becomes active and wasPaused is reset; with tracking on, lastInfo is
     * also cleared and TrackerTask(1) is queued. With tracking off, currentInfo takes lastInfo,
     * TrackerTask(0) is queued and the method returns. With tracking on, it continues to
     * updateScreen and a TimedTask for the activity timer.
     */
    fun onScreenResumed(screenRef: ScreenRef) {
        val host = (owner as App).host as MeasurementHost
        val timer = host.startupTimer
        MeasurementHost.requireComponent(timer)
        val timerHost = timer.host as MeasurementHost
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val timerScheduler = timerHost.scheduler
        MeasurementHost.requireInitialized(timerScheduler)
        timerScheduler.runTask(TimerEvent(timer, elapsedRealtime, 0))
        val tracker = host.screenTracker
        MeasurementHost.requireComponent(tracker)
        synchronized(tracker.lock) {
            tracker.resumed = true
            if (screenRef != tracker.activeScreen) {
                // Taking the same lock again is allowed because JVM monitors are reentrant.
                synchronized(tracker.lock) {
                    tracker.activeScreen = screenRef
                    tracker.wasPaused = false
                }
                val changedHost = tracker.host as MeasurementHost
                if (changedHost.config.shouldTrackScreens()) {
                    tracker.lastInfo = null
                    val scheduler = changedHost.scheduler
                    MeasurementHost.requireInitialized(scheduler)
                    scheduler.runTask(TrackerTask(tracker, 1))
                }
            }
        }
        val trackerHost = tracker.host as MeasurementHost
        if (!trackerHost.config.shouldTrackScreens()) {
            // Only reached with tracking off, where the clearing of lastInfo above was skipped, so
            // lastInfo still holds its last stored value.
            tracker.currentInfo = tracker.lastInfo
            val scheduler = trackerHost.scheduler
            MeasurementHost.requireInitialized(scheduler)
            scheduler.runTask(TrackerTask(tracker, 0))
            return
        }
        val info = tracker.infoFor(screenRef)
        tracker.updateScreen(screenRef.name, info, false)
        val activityTimer = (tracker.host as MeasurementHost).activityTimer
        MeasurementHost.requireModule(activityTimer)
        val activityTimerHost = activityTimer.host as MeasurementHost
        val activityElapsedRealtime = SystemClock.elapsedRealtime()
        val scheduler = activityTimerHost.scheduler
        MeasurementHost.requireInitialized(scheduler)
        scheduler.runTask(TimedTask(activityTimer, activityElapsedRealtime))
    }

    /**
     * Saves the tracked screen's id, name and referrer name into a nested bundle under a fixed
     * key. Nothing is written when tracking is off, when bundle is null, or when screens has no
     * entry for the screen's id.
     */
    fun addScreenStateToBundle(screenRef: ScreenRef, bundle: Bundle?) {
        val tracker = ((owner as App).host as MeasurementHost).screenTracker
        MeasurementHost.requireComponent(tracker)
        if ((tracker.host as MeasurementHost).config.shouldTrackScreens() && bundle != null) {
            val info = tracker.screens[screenRef.id] as ScreenInfo?
            if (info != null) {
                val screenState = Bundle()
                screenState.putLong("id", info.id)
                screenState.putString("name", info.name)
                screenState.putString("referrer_name", info.referrerName)
                bundle.putBundle("com.google.app_measurement.screen_service", screenState)
            }
        }
    }

    /**
     * Kinds 0 and 4 weakly keep only activities that implement ScreenHost, and kind 6 keeps any
     * activity. Kinds 1 and 7 record container activities by hash code, so onActivityDestroyed can
     * tell when none are left. Kind 11 hands the event to the executor.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                (activity as? ScreenHost)?.let { (owner as ScreenHostRef).hostRef = WeakReference(it) }
            }
            1 -> {
                val registry = owner as ContainerRegistry
                if (activity is PageContainerActivity) {
                    // Storing the hash code, not the activity, keeps no reference to the activity
                    // itself.
                    registry.openActivities.add(activity.hashCode())
                }
            }
            4 -> {
                (activity as? ScreenHost)?.let { (owner as AppHolder).activityRef = WeakReference(it) }
            }
            6 -> {
                (owner as DispatchHolder).activityRef = WeakReference(activity)
            }
            7 -> {
                val session = owner as ScreenCloseTracker
                if (activity is PageContainerActivity) {
                    session.openActivities.add(activity.hashCode())
                }
            }
            9 -> {
                val vm = owner as PlacementController
                // A load starts only on a fresh launch (no saved state) with nothing current in
                // the store. Ordinals 0 and 1 are left alone, 2 launches, and any other value
                // reaches ErrorLog.unexpectedBranch.
                if (activity is PageContainerActivity && savedInstanceState == null && vm.store.current == null) {
                    // With no request there is nothing to launch, so the state is not read.
                    val request = vm.request
                    if (request != null) {
                        val ordinal = vm.state.currentState().ordinal
                        if (ordinal != 0 && ordinal != 1) {
                            if (ordinal == 2) {
                                PlacementController.launch(vm, request)
                            } else {
                                ErrorLog.unexpectedBranch()
                            }
                        }
                    }
                }
            }
            11 -> {
                (owner as TaskExecutor).execute(ActivityTask(this, savedInstanceState, activity))
            }
            // Every kind from 0 to 11 is listed, so only negative kinds or kinds above 11 reach
            // onScreenCreated.
            2, 3, 5, 8, 10 -> {} // no-op
            else -> onScreenCreated(ScreenRef.from(activity), savedInstanceState)
        }
    }

    /**
     * Weak holders are cleared only while they still point at the activity being destroyed, so a
     * newer activity stored in the meantime survives.
     */
    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            0 -> {
                val holder = owner as ScreenHostRef
                if (holder.hostRef?.get() == activity) {
                    holder.hostRef = null
                }
            }
            1 -> {
                val registry = owner as ContainerRegistry
                if (activity is PageContainerActivity) {
                    registry.openActivities.remove(activity.hashCode())
                    // When the last container activity is gone, the pending value is taken and the
                    // field set to null before release runs, so this path cannot release the same
                    // value twice.
                    if (registry.openActivities.isEmpty()) {
                        registry.pendingRelease?.let { pending ->
                            registry.pendingRelease = null
                            registry.release(pending)
                        }
                    }
                }
            }
            4 -> {
                val holder = owner as AppHolder
                if (holder.activityRef?.get() == activity) {
                    holder.activityRef = null
                }
            }
            6 -> {
                val holder = owner as DispatchHolder
                if (holder.activityRef?.get() == activity) {
                    holder.activityRef = null
                }
            }
            7 -> {
                val session = owner as ScreenCloseTracker
                if (activity !is PageContainerActivity) return
                session.openActivities.remove(activity.hashCode())
                val activeScreen = session.activeScreen
                // A close is reported only when the activity is finishing, not being recreated,
                // and no other container activity is still open. The duration is wall-clock
                // milliseconds since startedAt: a start of 1000 and a current time of 4500 give
                // 3500.
                if (activeScreen != null && activity.isFinishing && session.openActivities.isEmpty()) {
                    if (session.activeScreen != null) {
                        session.closed = true
                    }
                    val reporter = session.reporter
                    val placement = activeScreen.placement
                    val currentTimeMillis = System.currentTimeMillis()
                    reporter.reportClose(
                        placement,
                        CloseEvent(
                            currentTimeMillis - activeScreen.startedAt,
                            activeScreen.screenName,
                            activeScreen.screenVariant,
                            activeScreen.trigger,
                        ),
                    )
                    session.updateActiveScreen(null)
                }
            }
            // The integer tags the event for the task: 0 started, 1 resumed, 2 paused, 3 stopped,
            // 4 destroyed, as used across these callbacks.
            11 -> {
                (owner as TaskExecutor).execute(ActivityEventTask(this, activity, 4))
            }
            // Kind 9 is listed here and is a no-op in every other callback too, so it reacts only
            // to creation.
            2, 3, 5, 8, 9, 10 -> {} // no-op
            else -> onScreenDestroyed(ScreenRef.from(activity))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            3 -> {
                val logger = owner as AnalyticsLogger
                // canonicalName is null for anonymous and local classes, and JSONObject.put then
                // leaves no such key in the data.
                val activityCanonicalName = activity::class.java.canonicalName
                val eventData = JSONObject()
                try {
                    eventData.put("activity_class_canonical_name", activityCanonicalName)
                } catch (_: JSONException) {}
                logger.logEvent("activity_pause", eventData.toString())
            }
            5 -> {
                val sdk = owner as HeartbeatComponent
                // Dead references are purged first, then the entries for this activity. When none
                // remain, the heartbeat's stop runnable is posted to its handler.
                sdk.activityRefs.removeAll { it.get() == null }
                sdk.activityRefs.removeAll { it.get() == activity }
                if (sdk.activityRefs.isEmpty()) {
                    val heartbeat = sdk.heartbeat
                    heartbeat.handler.post(heartbeat.stopRunnable)
                }
            }
            8 -> {
                val tracker = owner as PageContainerTracker
                // Only container activities count. Each later early return happens after the hash
                // is already removed from openPages.
                if (activity !is PageContainerActivity) return
                tracker.openPages.remove(activity.hashCode())
                val container = activity.pageContainerView.pageContainer ?: return
                val currentScreen = tracker.session.activeScreen ?: return
                val placement = currentScreen.placement
                PageContainerTracker.buildInfo(tracker, container)?.let {
                    tracker.analytics.recordPause(placement, it)
                }
            }
            11 -> {
                (owner as TaskExecutor).execute(ActivityEventTask(this, activity, 2))
            }
            0, 1, 2, 4, 6, 7, 9, 10 -> {} // no-op
            else -> onScreenPaused(ScreenRef.from(activity))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {
                (activity as? ScreenHost)?.let { (owner as ScreenHostRef).hostRef = WeakReference(it) }
            }
            2 -> {
                val tracker = owner as AnalyticsTracker
                tracker.currentActivity = activity
            }
            3 -> {
                val logger = owner as AnalyticsLogger
                val activityCanonicalName = activity::class.java.canonicalName
                val eventData = JSONObject()
                try {
                    eventData.put("activity_class_canonical_name", activityCanonicalName)
                } catch (_: JSONException) {}
                logger.logEvent("activity_resume", eventData.toString())
            }
            4 -> {
                (activity as? ScreenHost)?.let { (owner as AppHolder).activityRef = WeakReference(it) }
            }
            5 -> {
                val sdk = owner as HeartbeatComponent
                sdk.activityRefs.removeAll { it.get() == null }
                // The activity is added at most once, so repeated resumes do not duplicate it, and
                // the start runnable is then posted.
                if (sdk.activityRefs.none { it.get() == activity }) {
                    sdk.activityRefs.add(WeakReference(activity))
                }
                if (sdk.activityRefs.isNotEmpty()) {
                    val heartbeat = sdk.heartbeat
                    heartbeat.handler.post(heartbeat.startRunnable)
                }
            }
            6 -> {
                val holder = owner as DispatchHolder
                holder.activityRef = WeakReference(activity)
            }
            8 -> {
                val tracker = owner as PageContainerTracker
                if (activity !is PageContainerActivity) return
                // Added before the early returns, so openPages holds the activity even when
                // nothing is recorded.
                tracker.openPages.add(activity.hashCode())
                val container = activity.pageContainerView.pageContainer ?: return
                val currentScreen = tracker.session.activeScreen ?: return
                val placement = currentScreen.placement
                PageContainerTracker.buildInfo(tracker, container)?.let {
                    tracker.analytics.recordResume(placement, it)
                }
            }
            11 -> {
                (owner as TaskExecutor).execute(ActivityEventTask(this, activity, 1))
            }
            10 -> { (owner as AppLifecycle).currentActivity = activity }
            1, 7, 9 -> {} // no-op
            else -> onScreenResumed(ScreenRef.from(activity))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            11 -> {
                // The task runs on the executor and fills result, while this callback blocks for
                // the time bound in the existing comment.
                val result = BundleResult()
                (owner as TaskExecutor).execute(ActivityTask(this, activity, result))
                // waits up to 50 ms for the state produced by the task
                val busBundle = result.await(50L)
                // A null result leaves outState unchanged; otherwise its entries are copied in,
                // replacing any with the same keys.
                busBundle?.let { outState.putAll(it) }
            }
            7, 0, 6, 2, 10, 9, 1, 8, 5, 3, 4 -> {} // no-op
            else -> addScreenStateToBundle(ScreenRef.from(activity), outState)
        }
    }

    /**
     * Kinds 0, 2, 4, 6 and 10 store the same references here as on resume, so they are set before
     * resume happens. Negative kinds and kinds above 11 do nothing on start, unlike in the
     * created, paused, resumed, destroyed and save callbacks.
     */
    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {
                (activity as? ScreenHost)?.let { (owner as ScreenHostRef).hostRef = WeakReference(it) }
            }
            2 -> {
                val tracker = owner as AnalyticsTracker
                tracker.currentActivity = activity
            }
            4 -> {
                (activity as? ScreenHost)?.let { (owner as AppHolder).activityRef = WeakReference(it) }
            }
            6 -> {
                val holder = owner as DispatchHolder
                holder.activityRef = WeakReference(activity)
            }
            10 -> { (owner as AppLifecycle).currentActivity = activity }
            11 -> {
                (owner as TaskExecutor).execute(ActivityEventTask(this, activity, 0))
            }
            else -> {}
        }
    }

    /**
     * Kinds 2 and 10 clear their activity only if it is still the one stored. Because the next
     * activity usually starts before the previous one stops, this keeps the newer activity.
     */
    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            2 -> {
                val tracker = owner as AnalyticsTracker
                if (tracker.currentActivity == activity) {
                    tracker.currentActivity = null
                }
            }
            10 -> { val tracker = owner as AppLifecycle; if (tracker.currentActivity == activity) tracker.currentActivity = null }
            11 -> {
                (owner as TaskExecutor).execute(ActivityEventTask(this, activity, 3))
            }
            else -> {}
        }
    }
}
