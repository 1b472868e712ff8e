package unnamed

import android.os.Handler
import android.os.HandlerThread
import org.json.JSONObject

/** The layer's web pages report what happens in them (actions, closes, reloads) as placement events. */
class LayerWebPageManager(private val screenState: ScreenState) {
    private val tracker: EventTracker get() = AppHolder.instance.getTracker()

    fun onActionDone(actionType: String, actionValue: String, pageContainerId: String, pageId: String, url: String) {
        screenState.record("web_page_action_done", actionType, actionValue, pageContainerId, pageId, url)
        tracker.trackWebPage(pageContainerId, pageId, url) { listener, placement, page -> listener.onWebPageActionDone(placement, page, actionType, actionValue) }
    }

    fun onWebViewClosed(url: String, pageContainerId: String, pageId: String) {
        screenState.record("web_page_closed", url, pageContainerId, pageId)
        tracker.trackWebPage(pageContainerId, pageId, url) { listener, placement, page -> listener.onWebPageCloseClicked(placement, page) }
    }

    fun onWebViewUrlReloaded(pageContainerId: String, pageId: String, url: String, retries: Int) {
        screenState.record("web_page_reloaded", pageContainerId, pageId, url, retries)
        tracker.trackWebPage(pageContainerId, pageId, url) { listener, placement, page -> listener.onReloadUrlClicked(placement, page, retries) }
    }
}

/** Where the web views' load performance events go. */
interface WebViewPerformanceTrackingPort

/** Sends performance events as placement events. */
class PerfEventSender(private val screenState: ScreenState) {
    fun sendPerfEvent(event: JSONObject) = screenState.record("web_page_performance", event.toString())
}

/** Stamps each web page load event with its attempt id before it is sent. */
class WebViewPerformanceTracker(screenState: ScreenState) : WebViewPerformanceTrackingPort {
    @JvmField val sender = PerfEventSender(screenState)

    fun addPerfEvent(attemptId: String, event: JSONObject) {
        event.put("attempt_id", attemptId)
        event.put("timestamp_ms", System.currentTimeMillis())
    }
}

/** Background threads for the dynamic screens' work, one per name. */
class WorkerThreadManager {
    private val handlers = HashMap<String, Handler>()

    @Synchronized
    fun createPoster(name: String): Handler = handlers.getOrPut(name) {
        val thread = HandlerThread(name)
        thread.start()
        Handler(thread.looper)
    }

    companion object {
        @JvmField val instance = WorkerThreadManager()
    }
}
