/*
 * Forwards pause and resume to one of two screen containers, chosen by kind. Kind 0 treats the
 * container as a PagerContainerView and any other value as a ScreenContainerView. Pause stops page
 * views and videos, cancels posted actions and, for screen containers, detaches listeners. Resume
 * reverses this: it reattaches listeners, restarts videos only where they belong and reposts
 * actions. Both screen paths end by sending ScreenState a PageInfo that includes the time since
 * the session loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_page_view.PageContainerHorizontalMultiPagesPageView;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenVideoReaderView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScreenLifecycleCallback implements LifecycleCallbacks {

    /**
     * Chooses the branch in both callbacks; the container must be of the matching class or the
     * casts throw ClassCastException.
     */
    public final int kind;
    public final ViewGroup container;
    /**
     * Cast to Activity in both callbacks, so it must be an Activity.
     */
    public final Context context;

    public ScreenLifecycleCallback(ViewGroup viewGroup, Context context, int kind) {
        this.kind = kind;
        this.container = viewGroup;
        this.context = context;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        int i = this.kind;
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        switch (i) {
            case 0:
                PagerContainerView pagerView = (PagerContainerView) viewGroup;
                // Every page view, including those cached by key, gets f() here and g() in
                // onResume.
                pagerView.primaryPageView.f();
                pagerView.secondaryPageView.f();
                Iterator it = pagerView.pageViews.iterator();
                while (it.hasNext()) {
                    ((PageContainerHorizontalMultiPagesPageView) it.next()).f();
                }
                PageViewCache pageViewCache = pagerView.pageViewCache;
                // The cache's resumed flag follows the last callback: false here, true in
                // onResume.
                pageViewCache.resumed = false;
                Iterator it2 = pageViewCache.pagesByKey.values().iterator();
                while (it2.hasNext()) {
                    ((PageContainerHorizontalMultiPagesPageView) it2.next()).f();
                }
                Activity activity = (Activity) context;
                MultiRoleHolder presenterHolder = pagerView.presenterHolder;
                PresenterRegistry presenterRegistry = (PresenterRegistry) presenterHolder.secondary;
                Iterator it3 = presenterRegistry.entries.iterator();
                while (it3.hasNext()) {
                    TaggedEntry entry = (TaggedEntry) it3.next();
                    // Entries of kind 0 are skipped. Every other entry holds a PagePresenter whose
                    // videos are paused and whose pending callbacks are removed, whatever page it
                    // shows.
                    switch (entry.kind) {
                        case 0:
                            break;
                        default:
                            ViewHolderWrapper viewHolderWrapper = ((PagePresenter) entry.value).holder;
                            viewHolderWrapper.pauseVideos();
                            viewHolderWrapper.removePendingCallbacks();
                            break;
                    }
                }
                break;
            default:
                ScreenController controller = ((ScreenContainerView) viewGroup).controller;
                // With no controller, pausing a ScreenContainerView does nothing.
                if (controller != null) {
                    Activity hostActivity = (Activity) context;
                    ScreenContainerView screenView = (ScreenContainerView) ((AppsFlyerEventKit) controller.targetHolder).target;
                    for (DynamicScreenVideoReaderView videoView : (Collection<DynamicScreenVideoReaderView>) screenView.videoViews.values()) {
                        videoView.getClass();
                        videoView.pauseVideo();
                    }
                    HashMap map = screenView.pendingActions;
                    // Removing each runnable from rootView cancels it, while the map keeps it so
                    // onResume can post it again.
                    for (ModalAction modalAction : (Set<ModalAction>) map.keySet()) {
                        Runnable runnable = (Runnable) map.get(modalAction);
                        screenView.rootView.removeCallbacks(runnable);
                    }
                    ListenerRegistry listenerRegistry = (ListenerRegistry) controller.listenerRegistry;
                    PipeOpener pipeOpener = (PipeOpener) controller.pipeOpener;
                    // The pipe opener, form listener and state listener detached here are
                    // reattached in onResume.
                    listenerRegistry.listeners.remove(pipeOpener);
                    ((FormData) controller.formData).listeners.remove((FormListener) controller.formListener);
                    SurveyStateStore stateStore = (SurveyStateStore) controller.stateStore;
                    ((SurveyStateStoreImpl) stateStore).listeners.remove((StateListener) controller.stateListener);
                    MultiRoleHolder2 sessionHolder = (MultiRoleHolder2) controller.sessionHolder;
                    SessionConfig sessionConfig = (SessionConfig) controller.sessionConfig;
                    Fragment fragment = sessionConfig.configuration;
                    String screenName = fragment.name;
                    String sessionId = sessionConfig.sessionId;
                    Set containerIds = fragment.containerIds;
                    screenName.getClass();
                    sessionId.getClass();
                    containerIds.getClass();
                    ScreenSession session = (ScreenSession) sessionHolder.primary;
                    String containerSetId = session.containerSetId;
                    String primaryContainerId = session.primaryContainerId;
                    ((TimeProvider) sessionHolder.tertiary).getClass();
                    long elapsedMillis = (System.currentTimeMillis() - session.loadTimestamp);
                    String idOfEventSent = session.idOfEventSent;
                    ((ScreenState) sessionHolder.secondary).trackPause(session.screenKey, new PageInfo(containerSetId, primaryContainerId, elapsedMillis, idOfEventSent, sessionId, screenName, containerIds));
                    break;
                }
                break;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        int i = this.kind;
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        switch (i) {
            case 0:
                PagerContainerView pagerView = (PagerContainerView) viewGroup;
                pagerView.primaryPageView.g();
                pagerView.secondaryPageView.g();
                Iterator it = pagerView.pageViews.iterator();
                while (it.hasNext()) {
                    ((PageContainerHorizontalMultiPagesPageView) it.next()).g();
                }
                PageViewCache pageViewCache = pagerView.pageViewCache;
                pageViewCache.resumed = true;
                Iterator it2 = pageViewCache.pagesByKey.values().iterator();
                while (it2.hasNext()) {
                    ((PageContainerHorizontalMultiPagesPageView) it2.next()).g();
                }
                Activity activity = (Activity) context;
                // Taken once so that only the presenter for the visible page restarts media below.
                int currentPage = PagerContainerView.currentPageIndex(pagerView);
                MultiRoleHolder presenterHolder = pagerView.presenterHolder;
                PresenterRegistry presenterRegistry = (PresenterRegistry) presenterHolder.secondary;
                Iterator it3 = presenterRegistry.entries.iterator();
                while (it3.hasNext()) {
                    TaggedEntry entry = (TaggedEntry) it3.next();
                    switch (entry.kind) {
                        case 0:
                            break;
                        default:
                            PagePresenter pagePresenter = (PagePresenter) entry.value;
                            ViewHolderWrapper viewHolderWrapper = pagePresenter.holder;
                            Integer num = pagePresenter.pageIndex;
                            // A null pageIndex never matches, so that presenter stays paused. With
                            // current page 2, only the presenter whose pageIndex is 2 restarts.
                            if (num != null && num.intValue() == currentPage) {
                                viewHolderWrapper.startVideos();
                                viewHolderWrapper.postPendingCallbacks();
                            }
                            break;
                    }
                }
                break;
            default:
                ScreenController controller = ((ScreenContainerView) viewGroup).controller;
                if (controller != null) {
                    Activity hostActivity = (Activity) context;
                    ListenerRegistry listenerRegistry = (ListenerRegistry) controller.listenerRegistry;
                    PipeOpener pipeOpener = (PipeOpener) controller.pipeOpener;
                    CopyOnWriteArrayList listeners = listenerRegistry.listeners;
                    // The contains check stops a second resume from adding the same PipeOpener
                    // again, since CopyOnWriteArrayList accepts duplicates.
                    if (!listeners.contains(pipeOpener)) {
                        listeners.add(pipeOpener);
                    }
                    ((FormData) controller.formData).listeners.add((FormListener) controller.formListener);
                    SurveyStateStore stateStore = (SurveyStateStore) controller.stateStore;
                    ArrayList stateListeners = ((SurveyStateStoreImpl) stateStore).listeners;
                    StateListener stateListener = (StateListener) controller.stateListener;
                    // The same duplicate guard for the survey state listener list.
                    if (!stateListeners.contains(stateListener)) {
                        stateListeners.add(stateListener);
                    }
                    // Called only after the listeners are attached again, and before videos and
                    // actions restart.
                    controller.refresh();
                    ScreenContainerView screenView = (ScreenContainerView) ((AppsFlyerEventKit) controller.targetHolder).target;
                    for (DynamicScreenVideoReaderView videoView : (Collection<DynamicScreenVideoReaderView>) screenView.videoViews.values()) {
                        videoView.getClass();
                        videoView.startVideo();
                    }
                    HashMap map = screenView.pendingActions;
                    for (ModalAction modalAction : (Set<ModalAction>) map.keySet()) {
                        Runnable runnable = (Runnable) map.get(modalAction);
                        // Each action is posted with its full delayMillis, so time spent before
                        // the pause is not counted. An action of 3000 ms paused after 1000 ms
                        // still waits 3000 ms after resume.
                        screenView.rootView.postDelayed(runnable, modalAction.delayMillis);
                    }
                    MultiRoleHolder2 sessionHolder = (MultiRoleHolder2) controller.sessionHolder;
                    SessionConfig sessionConfig = (SessionConfig) controller.sessionConfig;
                    Fragment fragment = sessionConfig.configuration;
                    String screenName = fragment.name;
                    String sessionId = sessionConfig.sessionId;
                    Set containerIds = fragment.containerIds;
                    // These getClass calls throw NullPointerException on a null name, session id
                    // or container set, before anything is reported.
                    screenName.getClass();
                    sessionId.getClass();
                    containerIds.getClass();
                    ScreenSession session = (ScreenSession) sessionHolder.primary;
                    String containerSetId = session.containerSetId;
                    String primaryContainerId = session.primaryContainerId;
                    ((TimeProvider) sessionHolder.tertiary).getClass();
                    // Time since the session loaded, measured at resume exactly as onPause does.
                    long elapsedMillis = (System.currentTimeMillis() - session.loadTimestamp);
                    String idOfEventSent = session.idOfEventSent;
                    ((ScreenState) sessionHolder.secondary).trackResume(session.screenKey, new PageInfo(containerSetId, primaryContainerId, elapsedMillis, idOfEventSent, sessionId, screenName, containerIds));
                    break;
                }
                break;
        }
    }
}
