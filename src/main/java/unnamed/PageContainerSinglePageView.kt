package unnamed

import android.content.Context
import android.widget.FrameLayout
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesViewPager

/**
 * Shows a single-page container (SessionConfig): its one page, bound like a step of a multi-page
 * container whose pager never moves (it is not shown).
 */
class PageContainerSinglePageView(context: Context, fragment: Fragment, pageState: PageState) : FrameLayout(context) {
    private val pager = PageContainerHorizontalMultiPagesViewPager(context)
    @JvmField val page = PageContainerHorizontalMultiPagesPageView(context)

    init {
        page.initialize(PageKey.MOVING, null, fragment, PagerContext(PagerBinding(pager), FormatOptions(pager)).also { it.state = pageState })
        addView(page)
    }

    fun getCurrentPage(): PagePresenter = page.presenter!!

    val presenter: PagePresenter get() = page.presenter!!

    fun resume() = page.resumeTracking()

    fun pause() = page.pauseTracking()
}
