package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView
import unnamed.Fragment
import unnamed.FormatOptions
import unnamed.PageKey
import unnamed.PageListAdapter
import unnamed.PageState
import unnamed.PagerBinding
import unnamed.PagerContext
import unnamed.ScrollContainer

/**
 * Shows a horizontal multi-page container: the background page, a pager with one step per moving
 * page (its static page, if any, under it), and the foreground page on top. The step indicators of
 * the pages follow the pager, and only the current step is tracked as shown.
 */
class PageContainerHorizontalMultiPagesView(
    context: Context,
    background: Fragment?,
    steps: List<Pair<Fragment?, Fragment>>,
    foreground: Fragment?,
    swipeable: Boolean,
    pageState: PageState,
) : FrameLayout(context) {

    @JvmField val pager = PageContainerHorizontalMultiPagesViewPager(context)
    @JvmField val pagerContext = PagerContext(PagerBinding(pager), FormatOptions(pager)).also { it.state = pageState }
    @JvmField val fixedPages = ArrayList<PageContainerHorizontalMultiPagesPageView>()
    @JvmField val stepPages = ArrayList<PageContainerHorizontalMultiPagesPageView>()
    /** The background and foreground pages, and the static pages of the steps. */
    @JvmField var headerView: PageContainerHorizontalMultiPagesPageView? = null
    @JvmField var footerView: PageContainerHorizontalMultiPagesPageView? = null
    @JvmField val pageViews = ArrayList<PageContainerHorizontalMultiPagesPageView>()
    /** The steps by pager position, and whether the container is resumed (its lifecycle observer sets it). */
    @JvmField val pagesController = PagesController()
    /** Who hears that the container resumed (with its current step) or paused. */
    @JvmField val pageListenerManager = PageListenerManager()

    init {
        pager.pagingEnabled = swipeable
        if (background != null) addView(page(PageKey.BACKGROUND, null, background).also { fixedPages.add(it); headerView = it })
        steps.forEachIndexed { index, (static, moving) ->
            val step = page(PageKey.MOVING, index, moving)
            if (static != null) {
                // The static page of a step lies under its moving page, in the same pager item.
                val staticPage = page(PageKey.STATIC, index, static)
                step.addView(staticPage, 0)
                fixedPages.add(staticPage)
                pageViews.add(staticPage)
            }
            stepPages.add(step)
            pagesController.positionToPageViews[index] = step
        }
        pager.setAdapter(PageListAdapter(stepPages))
        addView(pager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (foreground != null) addView(page(PageKey.FOREGROUND, null, foreground).also { fixedPages.add(it); footerView = it })

        for (page in fixedPages + stepPages) {
            for (indicator in page.getStepIndicatorViews()) indicator.setViewPager(pager, 0)
        }
        pager.addOnPageChangeListener(object : ScrollContainer.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (!pagesController.isResumed) return
                stepPages.forEachIndexed { index, page -> if (index != position) page.stopTrackingIfCurrent() }
                stepPages.getOrNull(position)?.resumeTrackingIfCurrent()
            }
        })
    }

    private fun page(key: PageKey, index: Int?, fragment: Fragment): PageContainerHorizontalMultiPagesPageView {
        val view = PageContainerHorizontalMultiPagesPageView(context)
        view.initialize(key, index, fragment, pagerContext)
        return view
    }

    class PagesController {
        @JvmField var isResumed = false
        @JvmField val positionToPageViews = LinkedHashMap<Int, PageContainerHorizontalMultiPagesPageView>()
    }

    interface PageListener {
        fun onPageResumed(activityId: Int)

        fun onPagePaused()
    }

    class PageListenerManager {
        @JvmField val registry = this
        @JvmField val listeners = ArrayList<PageListener>()
    }

    companion object {
        /** The position of the step shown now. */
        @JvmStatic
        fun computeActivityId(view: PageContainerHorizontalMultiPagesView): Int = view.pager.getCurrentItem()
    }
}
