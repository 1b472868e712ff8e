package unnamed

import android.util.Log

/**
 * The placements' analytics: every click, page move, navigation and close of a placement is
 * recorded as one named event with its values. The SDK's analytics backend is not part of the
 * app, so the events stay in [events] (the latest [MAX_EVENTS]) and go to the log. The operations
 * (the AnalyticsListener role of the event builder, DispatchHolder kind 22), the onboarding's
 * completion, survey answers, ratings, permission requests and navigations also go to the app's event listener.
 */
open class ScreenState : AnalyticsListener {
    class Event(@JvmField val name: String, @JvmField val values: List<Any?>) {
        override fun toString(): String = "$name$values"
    }

    @JvmField val events = ArrayList<Event>()

    open fun record(name: String, vararg values: Any?) {
        val event = Event(name, values.toList())
        synchronized(events) {
            if (events.size == MAX_EVENTS) events.removeAt(0)
            events.add(event)
        }
        Log.d("ScreenState", event.toString())
    }

    fun trackBuyClicked(placement: PlacementInfo, screenId: String) = record("buy_clicked", placement, screenId)
    fun trackSkuSelected(placement: PlacementInfo, screenId: String, selection: Any?) = record("sku_selected", placement, screenId, selection)
    fun trackCloseClicked(placement: PlacementInfo, screenId: String) = record("close_clicked", placement, screenId)
    fun trackNavigation(placement: PlacementInfo, screenId: String, target: String?) = record("navigation_clicked", placement, screenId, target)
    fun trackOpenUrl(placement: PlacementInfo, screenId: String, url: String) = record("open_url_clicked", placement, screenId, url)
    fun trackReturnToApp(placement: PlacementInfo, screenId: String) = record("return_to_app_clicked", placement, screenId)
    fun trackPause(screenKey: Any?, page: Any?) = record("page_paused", screenKey, page)
    fun trackResume(screenKey: Any?, page: Any?) = record("page_resumed", screenKey, page)

    fun logClose(placement: PlacementInfo, screenId: String, reason: EmbeddedEventInfo) = record("close", placement, screenId, reason)
    fun logOpenUrl(placement: PlacementInfo, screenId: String, url: String) = record("open_url", placement, screenId, url)
    fun logReturnToApp(placement: PlacementInfo, screenId: String, destination: Any?) = record("return_to_app", placement, screenId, destination)
    fun logNavigation(placement: PlacementInfo, screenId: String, destination: String) = record("navigation", placement, screenId, destination)
    fun logNavigation(placement: PlacementInfo, screenId: String, index: Int, pageIds: List<*>, pageTypes: List<*>, pageLabels: List<*>, action: String?, items: List<*>?, label: String?) =
        record("page_navigation", placement, screenId, index, pageIds, pageTypes, pageLabels, action, items, label)
    fun logNavigationPerformed(placement: PlacementInfo, flow: NavigationFlowInfo, screenId: String, destination: String) {
        record("navigation_performed", placement, flow, screenId, destination)
        listener()?.onNavigationActionDone(placement, NavigationFlowEventInfo(flow.sourceId, flow.sourceType, flow.sourceName, flow.elapsedMs), screenId, destination)
    }
    fun logNextPage(placement: PlacementInfo, screenId: String, pageId: String?, index: Int, pageIds: List<*>, pageLabels: List<*>, pageTypes: List<*>) =
        record("next_page", placement, screenId, pageId, index, pageIds, pageLabels, pageTypes)
    fun logPreviousPage(placement: PlacementInfo, screenId: String, index: Int, pageIds: List<*>, pageLabels: List<*>, pageTypes: List<*>) =
        record("previous_page", placement, screenId, index, pageIds, pageLabels, pageTypes)
    fun logSurveyAnswered(placement: PlacementInfo, event: FlowOperationInfo, surveyId: String, answers: ArrayList<String>) {
        record("survey_answered", placement, event, surveyId, answers)
        listener()?.onSurveyAnswered(placement, event, surveyId, answers)
    }
    fun logOnBoardingCompleted(placement: PlacementInfo, event: FlowOperationInfo) {
        record("onboarding_completed", placement, event)
        listener()?.onOnboardingCompleted(placement, event)
    }

    /** A user's click starts the rating request; the action run after it (background) ends it unrated. */
    fun logRatingRequested(placement: PlacementInfo, event: FlowOperationInfo, elapsedMs: Long) {
        record("rating_requested", placement, event, elapsedMs)
        if (event.origin == UserRole.USER) listener()?.onRatingRequestStarted(placement, event)
        else listener()?.onRatingRequestFailed(placement, event, elapsedMs)
    }

    fun logCustomEvent(placement: PlacementInfo, event: FlowOperationInfo, value: String) = record("custom_event", placement, event, value)
    fun logEmbeddedUiActionDone(name: String, data: String, sessionId: String, configurationId: String, embeddedUiId: String?) =
        record("embedded_ui_action_done", name, data, sessionId, configurationId, embeddedUiId)
    fun logPermissionsRequested(placement: PlacementInfo, event: FlowOperationInfo, permissions: List<String>) {
        record("permissions_requested", placement, event, permissions)
        listener()?.onPermissionRequestStarted(placement, event, permissions)
    }

    /** A sign-in with the provider was asked for. */
    override fun onBroadcastEvent(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) {
        record("login_requested", placement, info, provider.key)
        listener()?.onLoginStarted(placement, info, provider)
    }

    /** A registration with the provider was asked for. */
    override fun onSync(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) {
        record("register_requested", placement, info, provider.key)
        listener()?.onRegisterStarted(placement, info, provider)
    }

    override fun onOrderedBroadcast(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) = record("ordered_broadcast", placement, info, provider.key)
    override fun onNotification(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) = record("notification", placement, info, provider.key)
    override fun onUpdate(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) = record("update", placement, info, provider.key)
    override fun onRefresh(placement: PlacementInfo, info: FlowOperationInfo, provider: AuthProvider) = record("refresh", placement, info, provider.key)

    /** Hands an operation to the app's event listener, if one is set. */
    fun report(placement: PlacementInfo, info: FlowOperationInfo, report: OperationReport) {
        listener()?.let { report.report(it, placement, info) }
    }

    private fun listener(): DynamicScreenEventListener? = AppHolder.instance?.tracker?.eventListener

    companion object {
        const val MAX_EVENTS = 200
    }
}

/** The placement an event belongs to. */
class PlacementInfo(@JvmField val request: PlacementRequest) {
    @JvmField val key: String = request.placementKey
    @JvmField val requestId: String = request.id
    override fun toString(): String = request.placementKey + "#" + request.id
}

/** A placement run that is open: its showing's pack, graph and flow (sourceId, sourceType, sourceName) and when it started. */
class ScreenOperation(
    @JvmField val placementInfo: PlacementInfo,
    @JvmField val sourceId: String,
    @JvmField val sourceType: String,
    @JvmField val sourceName: String,
    @JvmField val startTime: Long = System.currentTimeMillis(),
)

/** A navigation out of a placement run: the time since the run started and where it started from. */
class NavigationFlowInfo(
    @JvmField val elapsedMs: Long,
    @JvmField val sourceId: String,
    @JvmField val sourceType: String,
    @JvmField val sourceName: String,
) {
    override fun toString(): String = "NavigationFlowInfo($elapsedMs ms from $sourceType $sourceId)"
}
