/*
 * Follows one pager at a time. setViewPager moves its listener from the old pager to the new one,
 * reads the page count and selects the starting dot. onPageSelected then moves the filled dot, and
 * every pager callback is forwarded to the listener given to setOnPageChangeListener, if any.
 * Measuring and drawing both use 8dp dots spaced 16dp apart.
 */
package com.ralvalor.android.sdk.dynamic_screen.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import unnamed.ScrollContainer

/**
 * One dot per page of the multi-page container (id ds_step_indicator_id in a page); the dot of
 * the current page is filled, the others are light.
 */
class DynamicScreenHorizontalMultiPageContainerStepIndicatorView(context: Context) :
    View(context), DynamicScreenHorizontalMultiPageContainerStepIndicator {

    private var viewPager: ScrollContainer? = null
    private var listener: ScrollContainer.OnPageChangeListener? = null
    /**
     * Read from the adapter only in notifyDataSetChanged; a later change in the page count needs
     * another call.
     */
    private var count = 0
    private var selectedItem = 0
    private val density = context.resources.displayMetrics.density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF6C4DFF.toInt() }
    private val otherPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFD0C8FF.toInt() }

    override fun setViewPager(view: ScrollContainer?) {
        setViewPager(view, view?.currentItem ?: 0)
    }

    override fun setViewPager(view: ScrollContainer?, initialPosition: Int) {
        // Detaching from the previous pager keeps it from still moving this indicator.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = view
        view?.addOnPageChangeListener(this)
        notifyDataSetChanged()
        setCurrentItem(initialPosition)
    }

    override fun setCurrentItem(item: Int) {
        selectedItem = item
        invalidate()
    }

    override fun setOnPageChangeListener(listener: ScrollContainer.OnPageChangeListener) {
        this.listener = listener
    }

    override fun notifyDataSetChanged() {
        // With no pager or no adapter, no dots are drawn and the requested width is 0.
        count = viewPager?.adapter?.count ?: 0
        requestLayout()
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        listener?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        listener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        setCurrentItem(position)
        listener?.onPageSelected(position)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each page asks for 16dp of width and the height is 16dp. At density 2, dot is 16 px, so
        // 3 pages request 96x32 px.
        val dot = (8 * density).toInt()
        setMeasuredDimension(
            resolveSize(count * dot * 2, widthMeasureSpec),
            resolveSize(dot * 2, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = 4 * density
        val step = 16 * density
        // Centres the row. Example: width 200 px, 3 pages, step 32 px gives start (200-96)/2+16 =
        // 68, so the dots are at 68, 100 and 132.
        val start = (width - count * step) / 2 + step / 2
        for (i in 0 until count) {
            // If selectedItem is outside 0..count-1, no dot is filled.
            canvas.drawCircle(start + i * step, height / 2f, radius, if (i == selectedItem) selectedPaint else otherPaint)
        }
    }
}
