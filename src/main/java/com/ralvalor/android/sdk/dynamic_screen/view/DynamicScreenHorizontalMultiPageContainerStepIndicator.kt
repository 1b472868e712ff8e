/*
 * Contract for a step indicator bound to a ScrollContainer, optionally at a start position; it can
 * be moved directly, refreshed, given a page change listener, and receives the pager's page
 * callbacks.
 */
package com.ralvalor.android.sdk.dynamic_screen.view

import unnamed.ScrollContainer

interface DynamicScreenHorizontalMultiPageContainerStepIndicator : ScrollContainer.OnPageChangeListener {
    fun setViewPager(view: ScrollContainer?)
    fun setViewPager(view: ScrollContainer?, initialPosition: Int)
    fun setCurrentItem(item: Int)
    fun setOnPageChangeListener(listener: ScrollContainer.OnPageChangeListener)
    fun notifyDataSetChanged()
    override fun onPageScrollStateChanged(state: Int)
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    override fun onPageSelected(position: Int)
}
