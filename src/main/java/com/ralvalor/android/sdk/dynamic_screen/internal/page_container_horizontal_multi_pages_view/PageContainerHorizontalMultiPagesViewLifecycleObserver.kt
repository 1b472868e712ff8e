/*
 * Switches a horizontal multi-page container between an active and an inactive state when the
 * observer's lifecycle callbacks fire. b resumes tracking on the header and footer when present,
 * on every page view and on every page in the controller's position map, marks the controller
 * resumed, and sends listeners an activity id. e undoes each step in the same order and sends a
 * pause notice without an id.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view

import android.app.Activity
import android.content.Context

import androidx.lifecycle.f_2
import androidx.lifecycle.u_2


class PageContainerHorizontalMultiPagesViewLifecycleObserver(
    val view: PageContainerHorizontalMultiPagesView,
    val context: Context
) : f_2 {

    override fun b(owner: u_2) {
        view.headerView?.resumeTrackingIfCurrent()
        view.footerView?.resumeTrackingIfCurrent()
        view.pageViews.forEach { it.resumeTrackingIfCurrent() }
        val pageActivity = view.pagesController
        pageActivity.isResumed = true
        pageActivity.positionToPageViews.values.forEach { it.resumeTrackingIfCurrent() }
        val activity = context as Activity
        // The id is computed from the view rather than from the cast activity, and every
        // registered listener receives the same id.
        PageContainerHorizontalMultiPagesView.computeActivityId(view).let { activityId ->
            view.pageListenerManager.registry.listeners.forEach { it.onPageResumed(activityId) }
        }
    }

    override fun e(owner: u_2) {
        view.headerView?.stopTrackingIfCurrent()
        view.footerView?.stopTrackingIfCurrent()
        view.pageViews.forEach { it.stopTrackingIfCurrent() }
        val pageActivity = view.pagesController
        pageActivity.isResumed = false
        pageActivity.positionToPageViews.values.forEach { it.stopTrackingIfCurrent() }
        (context as Activity).also {
            view.pageListenerManager.registry.listeners.forEach { listener -> listener.onPagePaused() }
        }
    }

    override fun h() {}
    override fun onStart(owner: u_2) {}
    override fun onStop(owner: u_2) {}
    override fun onDestroy(owner: u_2) {}
}
