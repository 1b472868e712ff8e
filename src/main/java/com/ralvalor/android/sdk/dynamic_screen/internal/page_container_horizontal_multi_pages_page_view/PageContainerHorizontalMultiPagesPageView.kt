/*
 * Hosts one page of a horizontal multi-page container as a FrameLayout and drives that page's
 * actions, videos, web views and tracking. initialize must run first: it opens the fragment's
 * target into this view, binds every collected action through a SimpleActionBinder, keeps what the
 * binding registered (the close action, video readers and modal actions) and builds the
 * PagePresenter that every later method reads. The pause and resume methods flip the presenter's
 * active flag and send page hidden or displayed events; the IfCurrent variants send nothing when a
 * pending index differs from the view holder's current one or the page is inactive. Attaching and
 * detaching add and remove the presenter's observers.
 */
package com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenHorizontalMultiPageContainerStepIndicatorView
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView
import com.ralvalor.android.sdk.dynamic_screen.view.web.DynamicScreenWebView
import com.ralvalor.stems.R
import unnamed.Action
import unnamed.ActionCollector
import unnamed.AppContainer
import unnamed.AppServiceBridge
import unnamed.HorizontalMultiPagesPresenter
import unnamed.AccountStatusCallbacks
import unnamed.ActionParams
import unnamed.ActivityHelper
import unnamed.ActivityNavigator
import unnamed.ActionUtils
import unnamed.ErrorLog
import unnamed.DynamicScreenFilters
import unnamed.CloseAction
import unnamed.ImageCache
import unnamed.ImageLoader
import unnamed.LoginFlow
import unnamed.AuthService
import unnamed.OnBoardingState
import unnamed.OnboardingStorage
import unnamed.AppHolder
import unnamed.EventTracker
import unnamed.Fragment
import unnamed.InjectBillingTextAction
import unnamed.InjectInputTextAction
import unnamed.PageContainerHost
import unnamed.PageSession
import unnamed.PageActionsStore
import unnamed.ReturnToAppState
import unnamed.DispatchHolder
import unnamed.ScreenModel
import unnamed.ScreenActionHandler
import unnamed.ScreenRegistry
import unnamed.ScreenStateHolder
import unnamed.SimpleActionBinder
import unnamed.PageInfo
import unnamed.PageKey
import unnamed.PageLinkOpener
import unnamed.PagePresenter
import unnamed.PageSessionInfo
import unnamed.PageSessionTracker
import unnamed.PageState
import unnamed.TypedHolder
import unnamed.WallClock
import unnamed.ProductListBuilder
import unnamed.SurveyStateStore
import unnamed.UserRole
import unnamed.ViewFinder
import unnamed.ViewHolderWrapper
import unnamed.PagerContext
import java.util.Collections

class PageContainerHorizontalMultiPagesPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Taken from the registry once binding ends. While null, handleCloseAction returns false and
     * does nothing.
     */
    @JvmField
    var closeAction: Action? = null

    @JvmField
    var presenter: PagePresenter? = null

    /**
     * Filled in initialize from the registry's video reader entries; putAll merges, so a second
     * initialize keeps earlier entries.
     */
    @JvmField
    val pagesByKey = HashMap<Any?, Any?>()

    /**
     * Filled in initialize from the registry's modal actions, merged the same way.
     */
    @JvmField
    val viewsByKey = HashMap<Any?, Any?>()

    /**
     * setChildrenAlpha gives each view in this list the same alpha; nothing in this class adds to
     * it.
     */
    @JvmField
    val alphaViews = ArrayList<View>()

    /**
     * initialize adds at most one view per call, found by id, so calling it twice may add the same
     * view twice.
     */
    @JvmField
    val stepIndicatorViews = ArrayList<DynamicScreenHorizontalMultiPageContainerStepIndicatorView>()

    fun setChildrenAlpha(alpha: Float) {
        for (alphaView in alphaViews) {
            alphaView.alpha = alpha
        }
    }

    /**
     * Returns false and changes nothing if initialize has not run or no close action was
     * registered; otherwise it marks the action and applies it, then returns true.
     */
    fun handleCloseAction(type: CloseAction): Boolean {
        val pager = this.presenter ?: return false
        val action = this.closeAction ?: return false

        // The choice goes by ordinal position. Ordinals 0 and 1 set the close flag to false, and 2
        // sets it to true.
        val full = when (type.ordinal) {
            0, 1 -> false
            2 -> true
            else -> {
                // Any other ordinal is logged as unreachable, and the action is neither flagged
                // nor applied.
                ErrorLog.unreachable()
                return false
            }
        }
        ActionUtils.setCloseFlag(action, full)

        // Built with the USER role, whereas resumeTracking replays its actions with BACKGROUND.
        val request = pager.buildAction(UserRole.USER)
        pager.actionExecutor.applyAction(action, request)
        return true
    }

    /**
     * Binds this page to its fragment and state, sets up its actions and creates its presenter.
     * @param key The key of this page.
     * @param index The index of this page, if any.
     * @param nonNullFragment The associated [Fragment].
     * @param state The associated [PagerContext].
     */
    fun initialize(
        key: PageKey,
        index: Int?,
        nonNullFragment: Fragment,
        state: PagerContext
    ) {
        val url = nonNullFragment.url
        // Runs first, because ActionCollector and findViewById later search this view's children.
        val opener = PageLinkOpener(context)
        opener.open(this, nonNullFragment.details.target)

        val callback = PageContainerHost(this)
        // Throws ClassCastException unless the context is an Activity; the presenter further below
        // also needs it to be a PageContainerActivity.
        val activity = context as Activity
        val pageState = state.state as PageState
        // These non-null assertions throw at once if the page state lacks a placement request,
        // session info, page container or page id.
        val placementRequest = pageState.placementRequest!!
        val sessionInfo = pageState.sessionInfo!!
        val pageId = pageState.pageContainer!!.pageId!!
        val graph = AppContainer.instance
        // One store is shared by the view action handler and the action binder.
        val actionsStore = DispatchHolder(pageState.operation!!, graph.screenState, AppContainer.analyticsRecorder())
        // Its fresh ScreenRegistry collects what bindAction registers, and the code reads it back
        // after the binding loop.
        val productListBuilder = ProductListBuilder(26).also { it.registry = ScreenRegistry() }

        // Built before the registry's actionHandler is set and before any action is bound, since
        // both need it.
        val viewActionHandler = HorizontalMultiPagesPresenter(
            activity,
            DynamicScreenFilters.selector,
            ScreenStateHolder(ActivityNavigator(activity), this, placementRequest, AppHolder.instance.listenerRegistry),
            { name, value -> graph.screenState.record(name, value) },
            PageSession(placementRequest.placementKey, pageId, url),
            graph.inAppProductDetailsProvider as AuthService,
            this,
            ImageCache(),
            ActivityHelper(),
            AppHolder.instance.serviceWrapper as ImageLoader,
            AppHolder.instance.screenInputStore.value,
            ActivityNavigator(activity),
            OnBoardingState(OnboardingStorage(activity.getSharedPreferences("dynamic_screen_screen_on_boarding_storage", 0))),
            ReturnToAppState(graph.screenState).also { it.currentOperation = pageState.operation },
            actionsStore,
            sessionInfo,
            graph.accountDelegate,
            activity.resources.displayMetrics,
            graph.screenState,
            pageState.pendingPermission,
            activity.mainExecutor,
            AppHolder.instance.userSession,
            AppHolder.instance.surveyState.value,
            TypedHolder(20, callback),
            AppHolder.instance.tracker,
            placementRequest,
            pageId,
            false,
            graph.loginFlow,
            WallClock()
        )

        (productListBuilder.registry as ScreenRegistry).actionHandler = ScreenActionHandler(viewActionHandler)
        val actionBinder = SimpleActionBinder(
            activity,
            viewActionHandler,
            AppServiceBridge(productListBuilder),
            graph.screenState,
            AppHolder.instance.tracker,
            this,
            ScreenModel(graph.inAppProductDetailsProvider),
            placementRequest,
            pageId,
            ViewHolderWrapper(26, this, state),
            AppHolder.instance.screenInputStore.value,
            AppHolder.instance.surveyState.value,
            actionsStore,
            AppHolder.instance.userSession,
            callback,
            index
        )

        // Bind every action found in this page
        val params = ActionParams(pageState.pageContainer!!.pageId, url)
        // The same list is bound here, stored by key and index, and passed to the presenter.
        val actions = ActionCollector(2).collectActions(this)
        for (action in actions) {
            actionBinder.bindAction(action, params)
        }
        // What the binding registered: the video readers (paused and started with the page), the
        // modal actions (posted when the page shows) and the back button's action.
        val registry = productListBuilder.registry as ScreenRegistry
        // Merges what the binding registered; the close action is overwritten instead, so a later
        // initialize replaces it.
        pagesByKey.putAll(registry.videoReaderViews)
        viewsByKey.putAll(registry.modalActions)
        closeAction = registry.action

        // Register the actions of this page by key and index
        @Suppress("UNCHECKED_CAST")
        val actionsByKey =
            pageState.actionsStore!!.actionsByKey as HashMap<PageKey, MutableMap<Int?, List<Action>>>
        // The first page for a key creates its inner map; a null index is a valid key in it.
        if (!actionsByKey.containsKey(key)) {
            actionsByKey[key] = HashMap()
        }
        val actionsByIndex = actionsByKey[key]!!
        // Stores a read-only copy, so later changes to the local list are not seen. A repeat call
        // with the same key and index replaces the earlier list.
        actionsByIndex[index] = Collections.unmodifiableList(ArrayList(actions))
        actionsByKey[key] = actionsByIndex

        val stepIndicatorView = findViewById<View>(R.id.ds_step_indicator_id)
            // The safe cast yields null when the id is absent or the view has another type, and
            // nothing is added then.
            as? DynamicScreenHorizontalMultiPageContainerStepIndicatorView
        if (stepIndicatorView != null) {
            stepIndicatorViews.add(stepIndicatorView)
        }

        val sessionTracker = PageSessionTracker(pageState.sessionInfo!!, AppHolder.instance.tracker)
        // A separate wrapper from the one given to the binder, though built from the same
        // arguments.
        val viewHolder = ViewHolderWrapper(26, this, state)
        presenter = PagePresenter(
            viewHolder,
            key,
            actions,
            AppHolder.instance.tracker,
            DynamicScreenFilters.selector,
            viewActionHandler,
            AppHolder.instance.tracker,
            AccountStatusCallbacks.get(),
            AppHolder.instance.screenInputStore.value,
            sessionTracker,
            AppHolder.instance.surveyState.value,
            pageState.pageContainer!!.pageId,
            pageState.placementRequest!!,
            nonNullFragment,
            (context as PageContainerActivity).pageContainerView.pageContainer!!,
            AppHolder.instance.userSession,
            index,
            productListBuilder
        )

        // Each video reader is prepared here; whether it plays is decided on attach.
        ViewFinder.findAllViews(
            this,
            DynamicScreenVideoReaderView::class.java
        ).forEach { it.prepare() }

        ViewFinder.findAllViews(
            this,
            DynamicScreenWebView::class.java
        ).forEach {
            // Asserted only when a web view exists, so a page without web views may leave
            // closeAction null.
            it.setCloseActionBehavior(pageState.closeAction!!)
            it.loadContent(pageState.pageContainer!!.pageId, url)
        }
    }

    /**
     * Throws before initialize; otherwise it marks the page inactive and always sends a hidden
     * event.
     */
    fun pauseTracking() {
        val presenter = this.presenter!!
        presenter.isActive = false
        trackPage(presenter, displayed = false)
    }

    fun resumeTracking() {
        val presenter = this.presenter!!
        presenter.isActive = true
        presenter.refreshTracking()

        // Only InjectBillingTextAction and InjectInputTextAction are replayed, each with a
        // BACKGROUND request, before the displayed event.
        for (action in presenter.actions) {
            if (action !is InjectBillingTextAction && action !is InjectInputTextAction) {
                continue
            }
            val request = presenter.buildAction(UserRole.BACKGROUND)
            presenter.actionExecutor.applyAction(action, request)
        }
        trackPage(presenter, displayed = true)
    }

    /**
     * With no pending index the hidden event is always sent. For example, a pending index of 1
     * with getFlags returning 2 sends nothing, and so does a matching index on an inactive page.
     */
    fun stopTrackingIfCurrent() {
        val presenter = this.presenter!!
        val pendingIndex = presenter.pendingIndex
        if (pendingIndex != null) {
            val currentIndex = presenter.viewHolder.getFlags()
            if (pendingIndex != currentIndex || !presenter.isActive) {
                return
            }
        }
        trackPage(presenter, displayed = false)
    }

    fun resumeTrackingIfCurrent() {
        val presenter = this.presenter!!
        // Unlike stopTrackingIfCurrent, tracking is refreshed even when the check below returns
        // without sending an event.
        presenter.refreshTracking()
        val pendingIndex = presenter.pendingIndex
        if (pendingIndex != null) {
            val currentIndex = presenter.viewHolder.getFlags()
            if (pendingIndex != currentIndex || !presenter.isActive) {
                return
            }
        }
        trackPage(presenter, displayed = true)
    }

    // Reports this page with the time elapsed since its session started
    private fun trackPage(presenter: PagePresenter, displayed: Boolean) {
        val tracker = presenter.sessionTracker
        val fragment = presenter.fragment
        val url = fragment.url
        val pageId = presenter.pageContainer.pageId
        val tags = fragment.tags
        val sessionInfo = tracker.sessionInfo as PageSessionInfo
        // The time since the session's start time: a start of 1000 with the clock at 4500 reports
        // 3500.
        val elapsed = System.currentTimeMillis() - sessionInfo.startTime
        val pageInfo = PageInfo(sessionInfo.key, sessionInfo.type, elapsed, sessionInfo.name, pageId, url, tags)
        val eventTracker = tracker.eventTracker as EventTracker
        // The displayed flag picks the event, and both events carry the session's tracking id and
        // the same page info.
        if (displayed) {
            eventTracker.trackPageDisplayed(sessionInfo.trackingId, pageInfo)
        } else {
            eventTracker.trackPageHidden(sessionInfo.trackingId, pageInfo)
        }
    }

    fun getStepIndicatorViews(): List<DynamicScreenHorizontalMultiPageContainerStepIndicatorView> {
        // Returns a copy, so callers cannot change the stored list.
        return ArrayList(stepIndicatorViews)
    }

    /**
     * Does nothing before initialize has created the presenter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.apply {
            // Add event observers
            val listeners = listenerSet.listeners
            // The contains checks keep a reattach from registering these listeners twice; the form
            // data observer is added without such a check.
            if (!listeners.contains(pipeOpener)) {
                listeners.add(pipeOpener)
            }
            val callbacks = callbackList.callbacks
            if (!callbacks.contains(statusListener)) {
                callbacks.add(statusListener)
            }
            formData.observers.add(screenObserver)
            val surveyListeners = (surveyState as SurveyStateStore).listeners
            if (!surveyListeners.contains(pageListener)) {
                surveyListeners.add(pageListener)
            }

            // Propagate this page state
            val currentIndex = viewHolder.getFlags()
            val index = pendingIndex
            // A pending index other than the current one pauses videos and drops pending
            // callbacks; no pending index, or a matching one, starts videos and posts them.
            if (index != null && currentIndex != index) {
                viewHolder.pauseVideos()
                viewHolder.removePendingCallbacks()
            } else {
                viewHolder.startVideos()
                viewHolder.postPendingCallbacks()
            }

            // Start tracking
            refreshTracking()
            startTracking()
        }
    }

    /**
     * Removes the same four observers added on attach, before calling super.
     */
    override fun onDetachedFromWindow() {
        presenter?.apply {
            // Remove event observers
            listenerSet.listeners.remove(pipeOpener)
            callbackList.callbacks.remove(statusListener)
            formData.observers.remove(screenObserver)
            (surveyState as SurveyStateStore).listeners.remove(pageListener)
        }
        super.onDetachedFromWindow()
    }
}
