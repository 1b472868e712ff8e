package unnamed

import android.app.Activity
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesView

/**
 * Shows page containers in PageContainerActivity's page container view. A horizontal container
 * shows its steps in a pager between its background and foreground pages; a single page
 * (SessionConfig) in a single-page container view.
 */
class DynamicScreenScene : PageContainerScene {
    private var shown: android.view.View? = null
    /** The showing of the container shown now. */
    var state: PageState? = null
        private set
    private var resumed = false

    override fun show(activity: Activity, container: PageContainer, config: PageContainerConfig) {
        val host = (activity as PageContainerActivity).pageContainerView
        host.removeAllViews()
        host.pageContainer = container
        val request = config.placementRequest
        // The page events report the navigation pack, the placement's graph and its flow (one per request).
        val pack = AppHolder.instance.getTracker().dynamicConfiguration()?.navigationPack
        val session = PageSessionInfo(
            pack?.uuid ?: "",
            pack?.graphs?.get(request.placementKey)?.uuid ?: "",
            request.id,
            System.currentTimeMillis(),
            UserSession.newId(),
        )
        val pageState = PageState(request, session, container, config.closeAction, PageActionsStore())
        val view = when (container) {
            is HorizontalPageContainer -> PageContainerHorizontalMultiPagesView(
                activity,
                container.background,
                container.movingPages.mapIndexed { i, moving -> container.staticPages.getOrNull(i) to moving },
                container.foreground,
                container.swipeable,
                pageState,
            )
            is SessionConfig -> PageContainerSinglePageView(activity, container.configuration, pageState)
            else -> {
                DebugLog.error("Page container not supported: ${container.javaClass.name}")
                return
            }
        }
        host.addView(view)
        shown = view
        state = pageState
        AppHolder.instance.getTracker().trackPageContainer(pageState, true)
        if (resumed) resume()
    }

    override fun pause() {
        resumed = false
        when (val view = shown) {
            is PageContainerHorizontalMultiPagesView -> view.pause()
            is PageContainerSinglePageView -> view.pause()
        }
    }

    override fun resume() {
        resumed = true
        when (val view = shown) {
            is PageContainerHorizontalMultiPagesView -> view.resume()
            is PageContainerSinglePageView -> view.resume()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        state?.pendingPermission?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
