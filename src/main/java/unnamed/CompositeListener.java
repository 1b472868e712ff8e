package unnamed;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class CompositeListener implements AnalyticsListener {
    // Every event is forwarded to each of these, in order.
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public void onScreenSurface(PlacementInfo placementInfo, String screenName, SurfaceInfo surfaceInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenSurface(placementInfo, screenName, surfaceInfo);
        }
    }

    @Override
    public void onOperationMessage(PlacementInfo placementInfo, OperationInfo operationInfo, String message) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationMessage(placementInfo, operationInfo, message);
        }
    }

    @Override
    public void onOperationStarted(PlacementInfo placementInfo, OperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationStarted(placementInfo, operationInfo);
        }
    }

    @Override
    public void onOperationError(PlacementInfo placementInfo, OperationInfo operationInfo, String error) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationError(placementInfo, operationInfo, error);
        }
    }

    @Override
    public void onNavigationFlowAction(PlacementInfo placementInfo, NavigationFlowInfo navigationFlowInfo, String action, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onNavigationFlowAction(placementInfo, navigationFlowInfo, action, value);
        }
    }

    @Override
    public void onPageContainerHidden(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageContainerHidden(placementInfo, pageContainerInfo);
        }
    }

    @Override
    public void onOperationItems(PlacementInfo placementInfo, OperationInfo operationInfo, String name, ArrayList items) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationItems(placementInfo, operationInfo, name, items);
        }
    }

    @Override
    public void onNavigationFlowStarted(PlacementInfo placementInfo, NavigationFlowInfo navigationFlowInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onNavigationFlowStarted(placementInfo, navigationFlowInfo);
        }
    }

    @Override
    public void onAuthRequested(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthRequested(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onWebPageProgress(PlacementInfo placementInfo, WebPageInfo webPageInfo, int progress) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onWebPageProgress(placementInfo, webPageInfo, progress);
        }
    }

    @Override
    public void onScreenDisplayed(PlacementInfo placementInfo, String screenName, int position, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenDisplayed(placementInfo, screenName, position, firstFlag, secondFlag, thirdFlag);
        }
    }

    @Override
    public void onOperationIdsLoaded(PlacementInfo placementInfo, OperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationIdsLoaded(placementInfo, operationInfo, ids);
        }
    }

    @Override
    public void onOperationCompleted(PlacementInfo placementInfo, OperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationCompleted(placementInfo, operationInfo);
        }
    }

    @Override
    public void onOperationCancelled(PlacementInfo placementInfo, OperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationCancelled(placementInfo, operationInfo);
        }
    }

    @Override
    public void onAuthStarted(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthStarted(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onAuthSucceeded(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthSucceeded(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onAuthFailed(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthFailed(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onEmbeddedUiAttached(String sectionName, View view, DynamicScreenEmbeddedUiHostView.EmbeddedUiHost embeddedUiHost) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onEmbeddedUiAttached(sectionName, view, embeddedUiHost);
        }
    }

    @Override
    public void onOperationIdsUpdated(PlacementInfo placementInfo, OperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationIdsUpdated(placementInfo, operationInfo, ids);
        }
    }

    @Override
    public void onScreenEvent(PlacementInfo placementInfo, String name) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenEvent(placementInfo, name);
        }
    }

    @Override
    public void onPlacementRequested(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPlacementRequested(placementInfo, placementRequestInfo);
        }
    }

    @Override
    public void onEmbeddedStateChanged(PlacementInfo placementInfo, String name, EmbeddedStateInfo embeddedStateInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onEmbeddedStateChanged(placementInfo, name, embeddedStateInfo);
        }
    }

    @Override
    public void onPageContainerActivityCreated(PlacementInfo placementInfo, String name, PageContainerActivity pageContainerActivity) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageContainerActivityCreated(placementInfo, name, pageContainerActivity);
        }
    }

    @Override
    public void onPlacementLoaded(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPlacementLoaded(placementInfo, placementRequestInfo);
        }
    }

    @Override
    public void onWebPageLoaded(PlacementInfo placementInfo, WebPageInfo webPageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onWebPageLoaded(placementInfo, webPageInfo);
        }
    }

    @Override
    public void onPageContainerShown(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageContainerShown(placementInfo, pageContainerInfo);
        }
    }

    @Override
    public void onOperationIdsRemoved(PlacementInfo placementInfo, OperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationIdsRemoved(placementInfo, operationInfo, ids);
        }
    }

    @Override
    public void onNavigationFlowEnded(PlacementInfo placementInfo, NavigationFlowInfo navigationFlowInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onNavigationFlowEnded(placementInfo, navigationFlowInfo);
        }
    }

    @Override
    public void onAuthCancelled(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthCancelled(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onScreenAction(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenAction(placementInfo, name, value);
        }
    }

    @Override
    public void onScreenOpened(PlacementInfo placementInfo, String url, int position, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String previousScreenName, List stickerIds, String extra) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenOpened(placementInfo, url, position, firstFlag, secondFlag, thirdFlag, previousScreenName, stickerIds, extra);
        }
    }

    @Override
    public void onAuthCompleted(PlacementInfo placementInfo, OperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onAuthCompleted(placementInfo, operationInfo, authProvider);
        }
    }

    @Override
    public void onScreenResult(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenResult(placementInfo, name, value);
        }
    }

    @Override
    public void onEmbeddedEvent(PlacementInfo placementInfo, String name, EmbeddedEventInfo embeddedEventInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onEmbeddedEvent(placementInfo, name, embeddedEventInfo);
        }
    }

    @Override
    public void onPlacementDisplayed(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPlacementDisplayed(placementInfo, placementRequestInfo);
        }
    }

    @Override
    public void onOperationDuration(PlacementInfo placementInfo, OperationInfo operationInfo, long duration) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationDuration(placementInfo, operationInfo, duration);
        }
    }

    @Override
    public void onOperationStatus(PlacementInfo placementInfo, OperationInfo operationInfo, String status) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onOperationStatus(placementInfo, operationInfo, status);
        }
    }

    @Override
    public void onScreenClosed(PlacementInfo placementInfo, String reason) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenClosed(placementInfo, reason);
        }
    }

    @Override
    public void onPlacementFailed(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo, PlacementFailureReason placementFailureReason) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPlacementFailed(placementInfo, placementRequestInfo, placementFailureReason);
        }
    }

    @Override
    public void onEmbeddedViewMessage(PlacementInfo placementInfo, EmbeddedViewInfo embeddedViewInfo, String name, String payload) throws JSONException {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onEmbeddedViewMessage(placementInfo, embeddedViewInfo, name, payload);
        }
    }

    @Override
    public void onScreenValue(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenValue(placementInfo, name, value);
        }
    }

    @Override
    public void onSectionEvent(PlacementInfo placementInfo, String sectionName, String deviceId) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onSectionEvent(placementInfo, sectionName, deviceId);
        }
    }

    @Override
    public void onScreenTransition(PlacementInfo placementInfo, String from, String to, int position, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenTransition(placementInfo, from, to, position, firstFlag, secondFlag, thirdFlag);
        }
    }

    @Override
    public void onPageDisplayed(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo, int position, int count, String name, String value, PageLayer pageLayer) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageDisplayed(placementInfo, pageContainerInfo, position, count, name, value, pageLayer);
        }
    }

    @Override
    public void onPageShown(PlacementInfo placementInfo, PageInfo pageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageShown(placementInfo, pageInfo);
        }
    }

    @Override
    public void onScreenDismissed(PlacementInfo placementInfo, String name) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenDismissed(placementInfo, name);
        }
    }

    @Override
    public void onPageContainerActivityDestroyed(PlacementInfo placementInfo, String name, PageContainerActivity pageContainerActivity) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageContainerActivityDestroyed(placementInfo, name, pageContainerActivity);
        }
    }

    @Override
    public void onScreenLink(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onScreenLink(placementInfo, name, value);
        }
    }

    @Override
    public void onWebPageMessage(PlacementInfo placementInfo, WebPageInfo webPageInfo, String name, String payload) throws JSONException {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onWebPageMessage(placementInfo, webPageInfo, name, payload);
        }
    }

    @Override
    public void onPageHidden(PlacementInfo placementInfo, PageInfo pageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onPageHidden(placementInfo, pageInfo);
        }
    }
}
