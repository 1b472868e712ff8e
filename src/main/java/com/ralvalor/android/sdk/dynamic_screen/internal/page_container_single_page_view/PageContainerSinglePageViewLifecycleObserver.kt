/*
 * Attaches a single page's controller to its event, callback and state sources while its lifecycle
 * owner is active, and detaches it when inactive. b registers the controller's listeners,
 * refreshes the page, starts videos, posts the stored delayed runnables again and reports the page
 * visible. e pauses videos, unposts those runnables, unregisters the same listeners and reports
 * the page hidden. Both do nothing when the view has no page controller. The runnables stay in
 * their map while paused, so a later b can post them again.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_single_page_view

import android.app.Activity
import android.content.Context

import androidx.lifecycle.f_2
import androidx.lifecycle.u_2

import unnamed.PageContainerSinglePageView
import unnamed.PageVisibilityEvent
import unnamed.SurveyStateStore as DefaultStateNotifier

class PageContainerSinglePageViewLifecycleObserver(
    val view: PageContainerSinglePageView,
    val context: Context
) : f_2 {

    override fun b(owner: u_2) {
        view.pageController?.let { pageController ->
            val activity = context as Activity
            val eventListeners = pageController.eventManager.listeners
            val eventListener = pageController.eventListener
            // This check means a second b without an e between them still leaves only one
            // registration of the event listener.
            if (!eventListeners.contains(eventListener)) {
                eventListeners.add(eventListener)
            }
            pageController.callbackHolder.callbacks.add(pageController.callback)
            // The notifier is cast to the concrete store type to reach its listener list, so any
            // other notifier type throws ClassCastException here and again in e.
            val stateListeners = (pageController.stateNotifier as DefaultStateNotifier).listeners
            val stateListener = pageController.stateListener
            if (!stateListeners.contains(stateListener)) {
                stateListeners.add(stateListener)
            }
            pageController.refresh()
            val viewController = pageController.viewController
            viewController.containerView.videoReaderViews.values.forEach { it!!.startVideo() }
            val containerView = viewController.containerView
            // Re-schedules the pending delayed actions with their own delays
            for (delayedAction in containerView.delayedRunnables.keys) {
                val runnable = containerView.delayedRunnables[delayedAction]
                // Each runnable is posted with its action's full delay, not with the time that was
                // left when e ran.
                containerView.delayHandler.postDelayed(runnable, delayedAction!!.delayMillis)
            }
            val page = pageController.page
            val container = page.container
            pageController.visibilityListener.onPageVisible(PageVisibilityEvent(container.id, page.id, container.name))
        }
    }

    override fun e(owner: u_2) {
        view.pageController?.let { pageController ->
            val activity = context as Activity
            val viewController = pageController.viewController
            viewController.containerView.videoReaderViews.values.forEach { it!!.pauseVideo() }
            val containerView = viewController.containerView
            for (delayedAction in containerView.delayedRunnables.keys) {
                val runnable = containerView.delayedRunnables[delayedAction]
                containerView.delayHandler.removeCallbacks(runnable)
            }
            // Unregisters exactly the listener and callback objects that b added, reading them
            // again from the controller.
            pageController.eventManager.listeners.remove(pageController.eventListener)
            pageController.callbackHolder.callbacks.remove(pageController.callback)
            (pageController.stateNotifier as DefaultStateNotifier).listeners.remove(pageController.stateListener)
            val page = pageController.page
            val container = page.container
            pageController.visibilityListener.onPageHidden(PageVisibilityEvent(container.id, page.id, container.name))
        }
    }

    override fun h() {}
    override fun onStart(owner: u_2) {}
    override fun onStop(owner: u_2) {}
    override fun onDestroy(owner: u_2) {}
}
