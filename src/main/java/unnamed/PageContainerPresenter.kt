package unnamed

import android.app.Activity

/**
 * Runs PageContainerActivity: loads the navigation pack, picks the page container (the one named
 * by the config, else the root of the placement's graph), shows it in the activity's page
 * container view, and shows the retry UI while no pack can be loaded.
 */
class PageContainerPresenter(
    private val navigator: ActivityNavigator,
    private val tracker: EventTracker,
    private val config: PageContainerConfig,
    private val listenerRegistry: PlacementListeners,
    private val placementState: PlacementState,
    private val scene: PageContainerScene,
    private val signalRoot: PlacementListeners,
) : UserAction {

    /** A pack that arrives while the retry UI shows is used at once. */
    @JvmField
    val eventListener = EventTracker.Listener { event ->
        if (event == TrackerEvent.CONFIGURATION_UPDATED && showingRetry) {
            onRetryClicked()
        }
    }

    /** Closing this placement from elsewhere (e.g. return to app) closes the activity. */
    @JvmField
    val placementListener = PlacementListeners.Listener { request ->
        if (request == config.placementRequest) {
            navigator.activity.finish()
        }
    }

    private var showingRetry = false

    fun start() {
        navigator.showRetry(false)
        navigator.showLoader(true)
        val container = resolveContainer()
        // The placement's own container (not one navigated to) answers its request.
        if (config.pageContainerUuid == null) tracker.trackPlacementResolved(config.placementRequest, when {
            container != null -> null
            tracker.dynamicConfiguration() == null -> PlacementFailureReason.NO_CONFIGURATION
            else -> PlacementFailureReason.INVALID_CONFIGURATION
        })
        navigator.showLoader(false)
        if (container == null) {
            showingRetry = true
            navigator.showRetry(true)
            return
        }
        showingRetry = false
        scene.show(navigator.activity, container, config)
    }

    fun onRetryClicked() {
        start()
    }

    private fun resolveContainer(): PageContainer? {
        val manifest = tracker.dynamicConfiguration() ?: return null
        val uuid = config.pageContainerUuid
            ?: manifest.navigationPack.graphs[config.placementRequest.placementKey]?.rootPageContainerUuid
            ?: run {
                DebugLog.error("No navigation graph for placement ${config.placementRequest.placementKey}")
                return null
            }
        return manifest.containers[uuid] ?: run {
            DebugLog.error("No page container $uuid in the navigation pack")
            null
        }
    }

    override fun onDestroy() {
        tracker.removeListener(eventListener)
        listenerRegistry.removeListener(placementListener)
        if (navigator.activity.isFinishing && placementState.placementRequest == config.placementRequest) {
            placementState.placementRequest = null
            (scene as? DynamicScreenScene)?.state?.let { tracker.trackPageContainer(it, false) }
            signalRoot.notifyClosed(config.placementRequest)
        }
    }

    /** The shown container pauses and resumes with the activity's lifecycle (see DynamicScreenScene). */
    override fun onPause(activity: Activity) {}

    override fun onResume(activity: Activity) {}

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        scene.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

/**
 * Shows page containers in PageContainerActivity's page container view: a horizontal multi-page
 * flow or a single page.
 */
interface PageContainerScene {
    fun show(activity: Activity, container: PageContainer, config: PageContainerConfig)
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
}
