package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesViewPager
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView

/**
 * Shows a single-page container (SessionConfig): its one page, bound like a step of a multi-page
 * container whose pager never moves (it is not shown). Its lifecycle observer pauses and resumes
 * the page through [pageController].
 */
class PageContainerSinglePageView(context: Context, fragment: Fragment, pageState: PageState) : FrameLayout(context) {
    private val pager = PageContainerHorizontalMultiPagesViewPager(context)
    @JvmField val page = PageContainerHorizontalMultiPagesPageView(context)
    @JvmField var pageController: SinglePageController? = null

    init {
        page.initialize(PageKey.MOVING, null, fragment, PagerContext(PagerBinding(pager), FormatOptions(pager)).also { it.state = pageState })
        addView(page)
    }

    fun getCurrentPage(): PagePresenter = page.presenter!!

    val presenter: PagePresenter get() = page.presenter!!
}

/** A page shown or hidden: its container's id and name and its own id. */
class PageVisibilityEvent(@JvmField val containerId: String, @JvmField val pageId: String, @JvmField val containerName: String) {
    override fun toString(): String = "$containerName/$containerId/$pageId"
}

interface PageVisibilityListener {
    fun onPageVisible(event: PageVisibilityEvent)

    fun onPageHidden(event: PageVisibilityEvent)
}

/**
 * What the single-page lifecycle observer pauses and resumes: the page presenter's listeners and
 * tracking, the page's video readers and delayed (modal) actions, and who hears the page's visibility.
 */
class SinglePageController(private val view: PageContainerHorizontalMultiPagesPageView, @JvmField val visibilityListener: PageVisibilityListener) {
    private val presenter: PagePresenter get() = view.presenter!!
    val eventManager: EventTracker get() = presenter.listenerSet
    val eventListener: EventTracker.Listener get() = presenter.pipeOpener
    val callbackHolder: AccountStatusCallbacks get() = presenter.callbackList
    val callback: Runnable get() = presenter.statusListener
    val stateNotifier: SurveyState get() = presenter.surveyState
    val stateListener: SurveyStateListener get() = presenter.pageListener
    val viewController: SinglePageController get() = this
    val containerView: SinglePageController get() = this
    @Suppress("UNCHECKED_CAST")
    val videoReaderViews: Map<Any?, DynamicScreenVideoReaderView?> get() = view.pagesByKey as Map<Any?, DynamicScreenVideoReaderView?>
    @Suppress("UNCHECKED_CAST")
    val delayedRunnables: Map<ModalAction?, Runnable?> get() = view.viewsByKey as Map<ModalAction?, Runnable?>
    val delayHandler: View get() = view
    val page: Page get() = Page(presenter.fragment.url, Container(presenter.pageContainer.pageId, presenter.placementKey))

    fun refresh() = presenter.refreshTracking()

    class Container(@JvmField val id: String, @JvmField val name: String)

    class Page(@JvmField val id: String, @JvmField val container: Container)
}
