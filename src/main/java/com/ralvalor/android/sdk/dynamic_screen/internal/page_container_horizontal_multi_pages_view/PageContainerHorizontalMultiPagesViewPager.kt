/*
 * Pages horizontally like its ScrollContainer parent, but lets touch paging be switched off and
 * its page transition duration be set. After inflation it puts its own Scroller into the parent's
 * private field named L by reflection, so duration changes reach the parent's scrolling. Every
 * touch event resets the duration to 200 ms, while setAnimationDurationMs sets it for later moves,
 * with null meaning 200.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import unnamed.ScrollContainer
import unnamed.Scroller

class PageContainerHorizontalMultiPagesViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ScrollContainer(context, attrs) {

    var pagingEnabled = true

    private val scroller = Scroller(context).apply {
        durationMs = 200
    }

    override fun onFinishInflate() {
        // Replaces the pager's internal scroller with ours so that our transition duration is used.
        super.onFinishInflate()
        try {
            val fields = ScrollContainer::class.java.getDeclaredField("L")
            fields.isAccessible = true
            scroller.durationMs = 200
            // If the field is missing, the exception is swallowed and the parent keeps its own
            // scroller.
            fields.set(this, scroller)
        } catch (e: NoSuchFieldException) {
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Touch-driven paging always uses the default duration.
        scroller.durationMs = 200
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touch-driven paging always uses the default duration.
        scroller.durationMs = 200
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    fun setAnimationDurationMs(durationMs: Int?) {
        scroller.durationMs = durationMs ?: 200
    }
}
