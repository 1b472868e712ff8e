package unnamed

import android.util.Log
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile
import com.ralvalor.android.sdk.dynamic_screen.internal.dynamic_configuration_synchronization_storage_file.DynamicConfigurationSynchronizationStorageFile.Result

/** SDK events that listeners of the EventTracker hear. */
enum class TrackerEvent { CONFIGURATION_UPDATED, ON_BOARDING_MARKED_COMPLETED, PAGE_DISPLAYED, PAGE_HIDDEN }

/** What a page view reports when it shows or hides a page. */
class PageInfo(
    @JvmField val key: String,
    @JvmField val type: String,
    @JvmField val elapsedMs: Long,
    @JvmField val name: String,
    @JvmField val pageId: String,
    @JvmField val url: String,
    @JvmField val tags: Set<String>,
)

/**
 * The dynamic-screen SDK's configuration and event hub: it hands out the navigation pack of its
 * storage (loaded once, reloaded after configurationUpdated) and passes SDK events to its
 * listeners.
 */
class EventTracker internal constructor(private val storage: DynamicConfigurationSynchronizationStorageFile) {
    fun interface Listener {
        fun onEvent(event: TrackerEvent)
    }

    @JvmField val listeners = ArrayList<Listener>()

    /** The app's listener of the SDK's events (its AnalyticsEventReporter), set when the SDK initializes. */
    @JvmField var eventListener: DynamicScreenEventListener? = null
    private var configuration: NavigationManifest? = null
    private val requests = HashMap<String, PlacementRequest>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** The navigation pack, or null when the storage holds none that parses. */
    fun dynamicConfiguration(): NavigationManifest? {
        configuration?.let { return it }
        val result = storage.load()
        if (result is Result.Failure) {
            Log.w(TAG, "No navigation pack", result.exception)
        }
        configuration = (result as? Result.Success)?.dynamicConfiguration
        return configuration
    }

    /** Called when the storage got a new pack: it is read again on next use. */
    fun configurationUpdated() {
        configuration = null
        onEvent(TrackerEvent.CONFIGURATION_UPDATED)
    }

    fun onEvent(event: TrackerEvent) {
        for (listener in ArrayList(listeners)) {
            listener.onEvent(event)
        }
    }

    fun trackPageDisplayed(trackingId: String, page: PageInfo) {
        Log.i(TAG, "page displayed $trackingId ${page.pageId} ${page.url} after ${page.elapsedMs} ms")
        onEvent(TrackerEvent.PAGE_DISPLAYED)
        placementOf(page)?.let { eventListener?.onPageDisplayed(it, page) }
    }

    fun trackPageHidden(trackingId: String, page: PageInfo) {
        Log.i(TAG, "page hidden $trackingId ${page.pageId} ${page.url} after ${page.elapsedMs} ms")
        onEvent(TrackerEvent.PAGE_HIDDEN)
        placementOf(page)?.let { eventListener?.onPageDismissed(it, page) }
    }

    /** Tells the app's listener that the page container of this showing was displayed or dismissed. */
    fun trackPageContainer(state: PageState, displayed: Boolean) {
        val session = state.sessionInfo ?: return
        val container = state.pageContainer ?: return
        val placement = PlacementInfo(state.placementRequest ?: return)
        val type = if (container is HorizontalPageContainer) PageContainerType.HMP_CONTAINER else PageContainerType.SP_CONTAINER
        val info = PageContainerInfo(session.key, session.type, session.name, System.currentTimeMillis() - session.startTime, container.pageId, type)
        if (displayed) eventListener?.onPageContainerDisplayed(placement, info) else eventListener?.onPageContainerDismissed(placement, info)
    }

    /** Tells the app's listener what a web page of the showing placement did (its pack, graph and flow as the page sessions name them). */
    fun trackWebPage(pageContainerId: String, pageId: String, url: String, report: (DynamicScreenEventListener, PlacementInfo, WebPageInfo) -> Unit) {
        val listener = eventListener ?: return
        val placement = showingPlacement() ?: return
        val request = placement.request
        val pack = dynamicConfiguration()?.navigationPack
        val graph = pack?.graphs?.get(request.placementKey)?.uuid ?: ""
        report(listener, placement, WebPageInfo(pack?.uuid ?: "", graph, request.id, System.currentTimeMillis() - request.requestTimestampMs, pageContainerId, pageId, url))
    }

    /** Tells the app's listener that the placement was requested. */
    fun trackPlacementRequested(request: PlacementRequest) {
        requests[request.id] = request
        eventListener?.onPlacementRequested(PlacementInfo(request), PlacementRequestInfo(System.currentTimeMillis() - request.requestTimestampMs))
    }

    /** Tells the app's listener that the placement's page container was found (failure null) or not. */
    fun trackPlacementResolved(request: PlacementRequest, failure: PlacementFailureReason?) {
        val info = PlacementRequestInfo(System.currentTimeMillis() - request.requestTimestampMs)
        if (failure == null) eventListener?.onPlacementRequestSucceeded(PlacementInfo(request), info)
        else eventListener?.onPlacementRequestFailed(PlacementInfo(request), info, failure)
    }

    /** The placement a page belongs to: the request its showing names (PageSessionInfo.name). */
    private fun placementOf(page: PageInfo): PlacementInfo? = requests[page.name]?.let(::PlacementInfo)

    /** The placement shown now (the web pages' events belong to it). */
    private fun showingPlacement(): PlacementInfo? = AppHolder.instance?.placementState?.placementRequest?.let(::PlacementInfo)

    private companion object {
        const val TAG = "EventTracker"
    }
}
