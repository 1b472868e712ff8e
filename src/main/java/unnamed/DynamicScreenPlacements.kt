/*
 * Launches a placement into the page container or prefetches it through calls that take a
 * continuation. It also keeps the started request in the app's PlacementState through
 * PlacementRegistry. A launch waits as a CancellableCall: LaunchListeners holds one LaunchListener
 * per waiting launch and resumes each when the placement closes, and MultiRoleCallback removes the
 * listener of a cancelled call. PageIntents writes the request's key, id and timestamp and the
 * close action into the page-container Intent. PlacementTracker forwards only the session-start
 * event to the app's tracker.
 */
package unnamed

import android.content.Intent
import android.util.Log
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * The dynamic-screen placement launcher's parts (MultiRoleHolder as PlacementLauncher): requests,
 * the runtime holding the started placement, configs and the page-container intent.
 */
interface PlacementLauncher {
    fun launch(request: ScreenPlacementRequest, activity: android.app.Activity, continuation: SuspendContinuation): Any?

    fun prefetch(request: PagePlacementRequest, continuation: SuspendContinuation): Any?
}

enum class CloseBehavior { CLOSE, CLOSE_ALL }

enum class FinishMode { FINISH, FINISH_AFFINITY }

sealed class ScreenPlacementRequest(@JvmField val value: String)

class FlowPlacementRequest(value: String, @JvmField val closeBehavior: CloseBehavior) : ScreenPlacementRequest(value)

class PagePlacementRequest(value: String) : ScreenPlacementRequest(value) {
    val key: String get() = value
}

class PageConfig(@JvmField val id: String, @JvmField val assets: List<Any?>)

class PlacementConfig(@JvmField val entryPageId: String, @JvmField val linkedPageIds: Map<String, String>)

class PlacementConfigs(@JvmField val byKey: Map<String, PlacementConfig>)

class PlacementScreenConfig(@JvmField val placements: PlacementConfigs, @JvmField val pages: Map<String, PageConfig>)

/** The loaded screen config; null until one is set. */
class ScreenConfigSource {
    /**
     * Volatile, so a config set on one thread is seen by readers on other threads without locking.
     */
    @Volatile @JvmField var config: PlacementScreenConfig? = null

    fun current(): PlacementScreenConfig? = config
}

class SessionStartedEvent(@JvmField val session: PlacementRequest)

class TrackingDelay(@JvmField val delayMs: Long)

/** A started placement's request reaches the app's event listener (EventTracker). */
class PlacementTracker {
    /**
     * The delay is only logged; nothing here waits. Any event other than SessionStartedEvent stops
     * after the log line.
     */
    fun track(event: Any, delay: TrackingDelay) {
        Log.d("DynamicScreen", "track $event after ${delay.delayMs} ms")
        if (event is SessionStartedEvent) AppHolder.instance.tracker.trackPlacementRequested(event.session)
    }
}

/** The started placement lives in the app's PlacementState, where the page container reads it. */
class PlacementRegistry {
    @JvmField val tracker = PlacementTracker()

    /**
     * Holds no state of its own: reads and writes go straight to the app-wide PlacementState, so
     * every registry instance sees the same request.
     */
    var currentSession: PlacementRequest?
        get() = AppHolder.instance.placementState.placementRequest
        set(value) {
            AppHolder.instance.placementState.placementRequest = value
        }
}

class DynamicScreenManager {
    @JvmField val placements = PlacementRegistry()
    @JvmField val configs = ScreenConfigSource()
}

class DynamicScreenRuntime {
    /**
     * The manager is built on first access. Because it is typed as Any, using it as a
     * DynamicScreenManager needs a cast.
     */
    @JvmField val manager: Lazy<Any> = lazy { DynamicScreenManager() }

    companion object {
        @JvmField val instance = DynamicScreenRuntime()
    }
}

fun interface AssetPreloader {
    fun preload(assets: List<Any?>, continuation: SuspendContinuation): Any?
}

object PageIntents {
    /** Puts the session's key, id and time and the close behaviour into the page-container intent. */
    @JvmStatic
    fun putSession(intent: Intent, session: PlacementRequest, finishMode: FinishMode, forceEdgeToEdge: Boolean) {
        // FINISH_AFFINITY maps to the affinity close action, and FINISH maps to the plain finish
        // action.
        intent.putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_KEY, session.placementKey)
            .putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_ID, session.id)
            .putExtra(PageContainerActivity.EXTRA_KEY_PLACEMENT_REQUEST_TIMESTAMP, session.requestTimestampMs)
            .putExtra(
                PageContainerActivity.EXTRA_KEY_BACK_PRESSED_BEHAVIOUR,
                if (finishMode == FinishMode.FINISH_AFFINITY) PageContainerActivity.CLOSE_ACTION_FINISH_AFFINITY
                else PageContainerActivity.CLOSE_ACTION_BEHAVIOUR_FINISH
            )
            .putExtra(PageContainerActivity.EXTRA_KEY_FORCE_EDGE_TO_EDGE, forceEdgeToEdge)
    }
}

object ContinuationUtils {
    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

object CoroutineMarkers {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/**
 * A suspension that a LaunchListener resumes when its placement closes; cancel runs the
 * cancellation handlers and resumes with the cause.
 */
class CancellableCall(@JvmField val mode: Int, @JvmField val delegate: Continuation<Any?>) {
    private val handlers = ArrayList<(Throwable?) -> Unit>()
    /**
     * NONE marks that no outcome exists yet, because null is itself a valid outcome.
     */
    private var outcome: Any? = NONE
    /**
     * Set by getResult when it returns the suspended marker; from then on, resume must deliver the
     * value to the delegate itself.
     */
    private var suspended = false

    fun initCancellability() {}

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) {
        synchronized(this) { handlers.add(handler) }
    }

    /**
     * Only the first resume or cancel counts; later calls find an outcome already stored and
     * return. If getResult has already suspended, the value goes to the delegate outside the lock.
     * Otherwise the value is only stored, and a later getResult returns it directly.
     */
    fun resume(value: Any?) {
        val resumeNow = synchronized(this) {
            if (outcome !== NONE) return
            outcome = value
            suspended
        }
        if (resumeNow) delegate.resumeWith(Result.success(value))
    }

    fun cancel(cause: Throwable?) {
        // Handlers are copied under the lock and run outside it, so none runs while the call is
        // locked. cancel runs every registered handler, then resumes with the cause, or with Unit
        // when the cause is null.
        val all = synchronized(this) { ArrayList(handlers) }
        for (handler in all) handler(cause)
        resume(cause ?: Unit)
    }

    /**
     * Returns the stored outcome when resume came first; otherwise marks the call suspended and
     * returns the marker. This way exactly one of the two paths delivers the value.
     */
    fun getResult(): Any? = synchronized(this) {
        if (outcome === NONE) {
            suspended = true
            COROUTINE_SUSPENDED
        } else outcome
    }

    private companion object {
        val NONE = Any()
    }
}

/** Listeners waiting for their placement to close. */
class LaunchListeners {
    @JvmField val listeners: MutableList<LaunchListener> = ArrayList()

    fun onPlacementClosed() {
        // Iterates over a copy because each onClosed removes its own listener from this list;
        // iterating the live list would throw ConcurrentModificationException.
        for (listener in ArrayList(listeners)) listener.onClosed()
    }
}

class LaunchListener(
    @JvmField val owner: LaunchListeners,
    @JvmField val finishMode: FinishMode,
    @JvmField val call: CancellableCall,
) {
    fun onClosed() {
        // Removes itself before resuming, so the list holds only launches that are still waiting.
        owner.listeners.remove(this)
        call.resume(Unit)
    }
}

/** Kind 4: on cancellation, removes the listener from its LaunchListeners. */
class MultiRoleCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Throwable?) -> Unit {
    /**
     * Ignores kind and cause; it assumes first is the LaunchListeners and removes second from it.
     */
    override fun invoke(cause: Throwable?) {
        (first as LaunchListeners).listeners.remove(second)
    }
}
