/*
 * Each show call clears the activity's container view, builds the page session and PageState for
 * the config's placement request, and picks a view by container type. The state is stored and the
 * container is tracked only after the view is added. Then the previous lifecycle observer is
 * swapped for one matched to the new view, and the view's page listeners report resume and pause
 * to the app's screen state.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.f_2
import androidx.lifecycle.u_2
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesView
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesViewLifecycleObserver
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_single_page_view.PageContainerSinglePageViewLifecycleObserver

/**
 * Shows page containers in PageContainerActivity's page container view. A horizontal container
 * shows its steps in a pager between its background and foreground pages; a single page
 * (SessionConfig) in a single-page container view. The shown container's pages pause and resume with
 * the activity's lifecycle through their containers' lifecycle observers, which tell the placement's
 * analytics (page_paused, page_resumed).
 */
class DynamicScreenScene : PageContainerScene {
    private var observer: f_2? = null
    /** The showing of the container shown now. */
    var state: PageState? = null
        private set

    override fun show(activity: Activity, container: PageContainer, config: PageContainerConfig) {
        val host = (activity as PageContainerActivity).pageContainerView
        // Clears the previous container's views so the host shows only the new one; an unsupported
        // container further down still leaves the host empty.
        host.removeAllViews()
        host.pageContainer = container
        val request = config.placementRequest
        // The page events report the navigation pack, the placement's graph and its flow (one per request).
        val pack = AppHolder.instance.getTracker().dynamicConfiguration()?.navigationPack
        // The pack and graph ids fall back to empty strings when there is no configuration, no
        // pack or no graph for the placement key; the flow id is the request id.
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
                // Returns before the state, tracking and observer change, so the previous
                // PageState and lifecycle observer stay in place.
                DebugLog.error("Page container not supported: ${container.javaClass.name}")
                return
            }
        }
        host.addView(view)
        state = pageState
        AppHolder.instance.getTracker().trackPageContainer(pageState, true)
        val lifecycle = activity as u_2
        // Removes the observer of the previously shown container so that only one container
        // follows the activity's lifecycle.
        observer?.let(lifecycle::removeObserver)
        val placement = PlacementInfo(request)
        val screenState = AppContainer.instance.screenState
        observer = when (view) {
            is PageContainerHorizontalMultiPagesView -> {
                view.pageListenerManager.registry.listeners.add(object : PageContainerHorizontalMultiPagesView.PageListener {
                    // Resume passes the activity id through, while pause passes null because no
                    // visibility event exists here.
                    override fun onPageResumed(activityId: Int) = screenState.trackResume(placement, activityId)

                    override fun onPagePaused() = screenState.trackPause(placement, null)
                })
                PageContainerHorizontalMultiPagesViewLifecycleObserver(view, activity)
            }
            else -> {
                val single = view as PageContainerSinglePageView
                // Page tracking is resumed or paused before the screen state is told, and the
                // visibility event is passed along.
                single.pageController = SinglePageController(single.page, object : PageVisibilityListener {
                    override fun onPageVisible(event: PageVisibilityEvent) {
                        single.page.resumeTracking()
                        screenState.trackResume(placement, event)
                    }

                    override fun onPageHidden(event: PageVisibilityEvent) {
                        single.page.pauseTracking()
                        screenState.trackPause(placement, event)
                    }
                })
                PageContainerSinglePageViewLifecycleObserver(single, activity)
            }
        }.also(lifecycle::addObserver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // When no container is shown or no permission request is pending, the result is dropped.
        state?.pendingPermission?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
