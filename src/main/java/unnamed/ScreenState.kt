package unnamed

import android.util.Log

/**
 * The placements' analytics: every click, page move, navigation and close of a placement is
 * recorded as one named event with its values. The SDK's analytics backend is not part of the
 * app, so the events stay in [events] (the latest [MAX_EVENTS]) and go to the log.
 */
open class ScreenState {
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
    fun logNavigationPerformed(placement: PlacementInfo, flow: NavigationFlowInfo, screenId: String, destination: String) =
        record("navigation_performed", placement, flow, screenId, destination)
    fun logNextPage(placement: PlacementInfo, screenId: String, pageId: String?, index: Int, pageIds: List<*>, pageLabels: List<*>, pageTypes: List<*>) =
        record("next_page", placement, screenId, pageId, index, pageIds, pageLabels, pageTypes)
    fun logPreviousPage(placement: PlacementInfo, screenId: String, index: Int, pageIds: List<*>, pageLabels: List<*>, pageTypes: List<*>) =
        record("previous_page", placement, screenId, index, pageIds, pageLabels, pageTypes)
    fun logSurveyAnswered(screenId: String, event: Any?, surveyId: String, answers: Any?) = record("survey_answered", screenId, event, surveyId, answers)
    fun logOnBoardingCompleted(placement: PlacementInfo, event: ActionScopedEvent) = record("onboarding_completed", placement, event)
    fun logRatingRequested(placement: PlacementInfo, event: ActionScopedEvent, elapsedMs: Long) = record("rating_requested", placement, event, elapsedMs)
    fun logCustomEvent(placement: PlacementInfo, event: ActionScopedEvent, value: String) = record("custom_event", placement, event, value)
    fun logEmbeddedUiActionDone(name: String, data: String, sessionId: String, configurationId: String, embeddedUiId: String?) =
        record("embedded_ui_action_done", name, data, sessionId, configurationId, embeddedUiId)
    fun logPermissionsRequested(placement: PlacementInfo, event: ActionScopedEvent, permissions: List<String>) = record("permissions_requested", placement, event, permissions)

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

/** A placement run that is open: where it was started from and when. */
class ScreenOperation(
    @JvmField val placementInfo: PlacementInfo,
    @JvmField val sourceId: String,
    @JvmField val sourceType: String,
    @JvmField val sourceName: String,
    @JvmField val startTime: Long = System.currentTimeMillis(),
)

/** An event of one action run: the placement run and the scope (session and role) it ran under. */
class ActionScopedEvent(@JvmField val operation: ScreenOperation, @JvmField val scope: UserScope) {
    override fun toString(): String = "ActionScopedEvent(${operation.placementInfo}, ${scope.role})"
}

/** A navigation out of a placement run: the time since the run started and where it started from. */
class NavigationFlowInfo(
    @JvmField val elapsedMs: Long,
    @JvmField val sourceId: String,
    @JvmField val sourceType: String,
    @JvmField val sourceName: String,
) {
    override fun toString(): String = "NavigationFlowInfo($elapsedMs ms from $sourceType $sourceId)"
}

/** Builds the events of a placement run (operation) for its analytics. */
class ScreenEventBuilder(@JvmField val analytics: ScreenState, @JvmField val operation: ScreenOperation) {
    fun buildRecord(operation: ScreenOperation, scope: UserScope): ActionScopedEvent = ActionScopedEvent(operation, scope)

    /** A sign-in with the provider was asked for. */
    fun sendBroadcastEvent(scope: UserScope, provider: AuthProvider) =
        analytics.record("login_requested", operation.placementInfo, buildRecord(operation, scope), provider.key)

    /** A registration with the provider was asked for. */
    fun sendSync(scope: UserScope, provider: AuthProvider) =
        analytics.record("register_requested", operation.placementInfo, buildRecord(operation, scope), provider.key)
}
