package unnamed

import java.lang.ref.WeakReference

// Owners of LifecycleDispatcher kinds 0, 1, 7, 8 and 9: they follow the page-container
// activities of the dynamic-screen SDK.

/** An activity that hosts dynamic screens. */
interface ScreenHost

/** Kind 0: the screen host currently started or resumed. */
class ScreenHostRef {
    var hostRef: WeakReference<ScreenHost>? = null
}

/** Kind 1: the open page-container activities; a release waits until the last one is gone. */
class ContainerRegistry(private val onRelease: (Any) -> Unit) {
    val openActivities = HashSet<Int>()
    var pendingRelease: Any? = null

    fun release(pending: Any) = onRelease(pending)
}

/** The screen shown in the page containers, since [startedAt] (wall-clock ms). */
class ActiveScreen(
    val placement: Any,
    val startedAt: Long,
    val screenName: String?,
    val screenVariant: String?,
    val trigger: String?,
)

/** How long a screen stayed up, reported when it closes. */
class CloseEvent(val durationMs: Long, val screenName: String?, val screenVariant: String?, val trigger: String?)

fun interface CloseReporter {
    fun reportClose(placement: Any, event: CloseEvent)
}

/** Kind 7: reports a screen's close when its last page-container activity finishes. */
class ScreenCloseTracker(val reporter: CloseReporter) {
    val openActivities = HashSet<Int>()
    var activeScreen: ActiveScreen? = null
    var closed = false

    fun updateActiveScreen(screen: ActiveScreen?) {
        activeScreen = screen
        if (screen != null) closed = false
    }
}

interface PageAnalytics {
    fun recordPause(placement: Any, info: Any)
    fun recordResume(placement: Any, info: Any)
}

/** Kind 8: the resumed page containers, whose pauses and resumes are recorded for the active screen. */
class PageContainerTracker(val session: ScreenCloseTracker, val analytics: PageAnalytics) {
    val openPages = HashSet<Int>()

    companion object {
        /** What is recorded for a container: the container itself, when a screen is active. */
        @JvmStatic
        fun buildInfo(tracker: PageContainerTracker, container: Any): Any? =
            if (tracker.session.activeScreen != null) container else null
    }
}

/** The placement request being shown. */
class PlacementStore {
    var current: PlacementRequest? = null
}

/**
 * Kind 9: on a fresh page-container activity with nothing shown yet, launches the requested
 * placement once the SDK is initialized.
 */
class PlacementController(val state: ContainerLifecycleOwner) {
    val store = PlacementStore()
    var request: PlacementRequest? = null

    companion object {
        @JvmStatic
        fun launch(controller: PlacementController, request: PlacementRequest) {
            controller.store.current = request
            controller.request = null
        }
    }
}
