// Stand-in for the renamed screen-tracking internals of Firebase Analytics (app measurement):
// the host with its logger, scheduler, screen tracker and timers. Screens and timings are kept in
// memory and logged; nothing is sent anywhere.
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import java.util.concurrent.Executors

/** The application object of the measurement SDK; host is its MeasurementHost. */
class App(@JvmField val host: Any)

class LogChannel(private val priority: Int) {
    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun logError(error: Throwable, message: String) {
        Log.e("FA", message, error)
    }

    fun log(first: Any?, message: String, second: Any?) {
        Log.println(priority, "FA", "$message: $first, $second")
    }

    fun logDetailed(message: String, first: Any?, second: Any?, third: Any?) {
        Log.println(priority, "FA", "$message: $first, $second, $third")
    }
}

class MeasurementLogger {
    val verbose = LogChannel(Log.VERBOSE)
    val error = LogChannel(Log.ERROR)
    val warning = LogChannel(Log.WARN)

    companion object {
        @JvmStatic
        fun safeArg(value: Any?): Any? = value
    }
}

class MeasurementScheduler {
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "measurement").apply { isDaemon = true } }

    fun runTask(task: Runnable) {
        worker.execute(task)
    }
}

class MeasurementConfig(private val trackScreens: Boolean) {
    fun shouldTrackScreens(): Boolean = trackScreens
}

/** Keeps the last time it was told of, and whether the app was last paused (code 1) or resumed (0). */
class MeasurementTimer(val host: Any) {
    @Volatile var lastElapsedRealtime = 0L
    @Volatile var lastCode = -1
}

class ScreenInfo(@JvmField val id: Long, @JvmField val name: String?, @JvmField val referrerName: String?)

/** An activity as the screen tracker sees it. */
class ScreenRef(val id: Int, val name: String?, val intent: Intent?) {
    override fun equals(other: Any?) = other is ScreenRef && other.id == id
    override fun hashCode() = id

    companion object {
        @JvmStatic
        fun from(activity: Activity) = ScreenRef(System.identityHashCode(activity), activity.javaClass.canonicalName, activity.intent)
    }
}

class ScreenTracker(val host: Any) {
    val lock = Any()
    var activeScreen: ScreenRef? = null
    val screens = HashMap<Int, ScreenInfo>()
    var resumed = false
    var wasPaused = false
    var currentInfo: ScreenInfo? = null
    var previousInfo: ScreenInfo? = null
    var lastInfo: ScreenInfo? = null
    private var nextId = 1L

    fun infoFor(screenRef: ScreenRef): ScreenInfo = synchronized(lock) {
        screens.getOrPut(screenRef.id) { ScreenInfo(nextId++, screenRef.name, currentInfo?.name) }
    }

    fun updateScreen(name: String?, info: ScreenInfo, force: Boolean) {
        synchronized(lock) {
            if (force || currentInfo != info) {
                previousInfo = currentInfo
                currentInfo = info
                lastInfo = info
            }
        }
        (host as MeasurementHost).logger.verbose.log("screen_view $name")
    }

    /** Restores the screen saved by addScreenStateToBundle, if any. */
    fun trackCreated(screenRef: ScreenRef, savedInstanceState: Bundle?) {
        val state = savedInstanceState?.getBundle("com.google.app_measurement.screen_service") ?: return
        synchronized(lock) {
            screens[screenRef.id] = ScreenInfo(state.getLong("id"), state.getString("name"), state.getString("referrer_name"))
        }
    }
}

class MeasurementHost(trackScreens: Boolean) {
    val logger = MeasurementLogger()
    val utils = Any()
    val scheduler = MeasurementScheduler()
    val config = MeasurementConfig(trackScreens)
    val screenTracker = ScreenTracker(this)
    val startupTimer = MeasurementTimer(this)
    val activityTimer = MeasurementTimer(this)

    companion object {
        private fun check(component: Any?, what: String) {
            if (component == null) throw IllegalStateException("$what not created")
        }

        @JvmStatic fun requireInitialized(component: Any?) = check(component, "Component")
        @JvmStatic fun requireComponent(component: Any?) = check(component, "Component")
        @JvmStatic fun requirePresent(component: Any?) = check(component, "Utils")
        @JvmStatic fun requireModule(component: Any?) = check(component, "Module")
    }
}

object IntentUtils {
    @JvmStatic
    fun isSearchIntent(intent: Intent): Boolean =
        Intent.ACTION_SEARCH == intent.action || Intent.ACTION_WEB_SEARCH == intent.action
}

/** Logs the referrer of an activity opened from a link. */
class ReferrerTask(
    val dispatcher: Any,
    val freshStart: Boolean,
    val data: Uri,
    val source: String,
    val referrer: String?,
) : Runnable {
    override fun run() {
        if (referrer != null) Log.v("FA", "referrer $referrer from $source (fresh start: $freshStart)")
    }
}

/** Records the time of a pause when screens are not tracked, or of an activity resume. */
class TimedTask(val target: Any, val elapsedRealtime: Long) : Runnable {
    override fun run() {
        when (target) {
            is MeasurementTimer -> target.lastElapsedRealtime = elapsedRealtime
            is ScreenTracker -> synchronized(target.lock) { target.lastInfo = target.previousInfo }
        }
    }
}

/** Records a tracked screen's pause. */
class ScreenPauseTask(val tracker: ScreenTracker, val info: ScreenInfo, val elapsedRealtime: Long) : Runnable {
    override fun run() {
        synchronized(tracker.lock) { tracker.lastInfo = info }
    }
}

/** Tells a timer that the app paused (code 1) or resumed (code 0). */
class TimerEvent(val timer: MeasurementTimer, val elapsedRealtime: Long, val code: Int) : Runnable {
    override fun run() {
        timer.lastElapsedRealtime = elapsedRealtime
        timer.lastCode = code
    }
}

/** Code 1: the active screen changed; code 0: screens are not tracked and the last info is current again. */
class TrackerTask(val tracker: ScreenTracker, val code: Int) : Runnable {
    override fun run() {
        val info = synchronized(tracker.lock) { tracker.currentInfo }
        if (code == 0 && info != null) tracker.updateScreen(info.name, info, true)
    }
}
