package unnamed

/** Where a navigation flow runs: its navigation pack, graph and flow, and the time since it started. */
class NavigationFlowEventInfo(
    @JvmField val packId: String,
    @JvmField val graphId: String,
    @JvmField val flowId: String,
    @JvmField val elapsedMs: Long,
)

/** An operation of a flow (buy, login, permission request...) and the operation chain it runs in. */
class FlowOperationInfo(
    @JvmField val packId: String,
    @JvmField val graphId: String,
    @JvmField val flowId: String,
    @JvmField val elapsedMs: Long,
    @JvmField val chainId: String,
    @JvmField val chainIndex: Int,
    @JvmField val chainOrigin: UserRole,
    @JvmField val originPageContainerId: String,
    @JvmField val originPageId: String,
    @JvmField val operationId: String,
    @JvmField val origin: UserRole,
)

enum class PageContainerType { SP_CONTAINER, HMP_CONTAINER }

/** A page container of a flow: single page (sp) or horizontal multi pages (hmp). */
class PageContainerInfo(
    @JvmField val packId: String,
    @JvmField val graphId: String,
    @JvmField val flowId: String,
    @JvmField val elapsedMs: Long,
    @JvmField val pageContainerId: String,
    @JvmField val type: PageContainerType,
)

/** A web page of a page container and its URL. */
class WebPageInfo(
    @JvmField val packId: String,
    @JvmField val graphId: String,
    @JvmField val flowId: String,
    @JvmField val elapsedMs: Long,
    @JvmField val pageContainerId: String,
    @JvmField val pageId: String,
    @JvmField val url: String,
)

/** An embedded view of a page. */
class EmbeddedViewInfo(
    @JvmField val packId: String,
    @JvmField val graphId: String,
    @JvmField val flowId: String,
    @JvmField val elapsedMs: Long,
    @JvmField val pageContainerId: String,
    @JvmField val pageId: String,
    @JvmField val embeddedViewId: String,
)

/** A placement request: the time since it was made. */
class PlacementRequestInfo(@JvmField val elapsedMs: Long)

/** The state an embedded view reports. */
class EmbeddedStateInfo

enum class PlacementFailureReason { NO_CONFIGURATION, INVALID_CONFIGURATION, IN_APP_PURCHASES, CANCELLED, TIMEOUT, OTHER }

/** Hands one operation of a page session (its placement and FlowOperationInfo) to the app's listener. */
fun interface OperationReport {
    fun report(listener: DynamicScreenEventListener, placement: PlacementInfo, operation: FlowOperationInfo)
}
