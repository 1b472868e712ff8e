/*
 * Declares one callback per reported event, which the implementing listener receives. Every
 * callback except onEmbeddedUiHostViewCreated takes the PlacementInfo of its placement first.
 * Operation callbacks then add the FlowOperationInfo of the flow operation and their payload, such
 * as a product id, an AuthProvider or permission ids. Buy, login, register and permission request
 * each have started, succeeded and failed callbacks; the rating request has only started and
 * failed, and the placement request has requested, succeeded and failed with PlacementRequestInfo
 * instead. onEmbeddedActionDone and onWebPageActionDone are the only callbacks declared to throw
 * JSONException, so their callers must handle it.
 */
package unnamed;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * What the dynamic-screen SDK reports of its placements, page containers, pages and operations to
 * the app's listener (AnalyticsEventReporter, held by the SDK's EventTracker).
 */
public interface DynamicScreenEventListener {
    /**
     * Carries the WebPageInfo of the page whose close was clicked, so the listener gets its
     * container, page id and URL together.
     */
    void onWebPageCloseClicked(PlacementInfo placementInfo, WebPageInfo webPageInfo);
    void onPageContainerDisplayed(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo);
    void onPermissionRequestSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List<String> permissionIds);
    void onNavigationFlowStopped(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo);
    void onLoginStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onEmbeddedViewDataChanged(PlacementInfo placementInfo, String embeddedViewId, String data);
    /**
     * Has no PageInfo or EmbeddedViewInfo: the page and view come as plain ids, and the view type,
     * the hit, inside and outside flags, a string list and a payload string come as separate
     * arguments.
     */
    void onEmbeddedViewInitialized(PlacementInfo placementInfo, String pageId, int embeddedViewType, boolean hit, boolean inside, boolean outside, String embeddedViewId, List<String> list, String payload);
    void onLoginSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onEmbeddedViewActionReceived(PlacementInfo placementInfo, String embeddedViewId, String action);
    void onEmbeddedEventReceived(PlacementInfo placementInfo, String embeddedViewId, EmbeddedEventInfo embeddedEventInfo);
    void onPlacementRequested(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo);
    /**
     * Unlike the other failure callbacks, takes a separate elapsed time in milliseconds besides
     * the one already inside FlowOperationInfo.
     */
    void onRatingRequestFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, long elapsedMsSinceStarted);
    void onBuyFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String productId);
    void onPageContainerStateChanged(PlacementInfo placementInfo, String pageContainerState);
    void onBuyStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String productId);
    void onBuySucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String productId);
    /**
     * Declared to throw JSONException, so an implementation may parse the action value as JSON and
     * let a parse failure reach the caller.
     */
    void onEmbeddedActionDone(PlacementInfo placementInfo, EmbeddedViewInfo embeddedViewInfo, String actionType, String actionValue) throws JSONException;
    void onEmbeddedStateChanged(PlacementInfo placementInfo, String embeddedViewId, EmbeddedStateInfo embeddedStateInfo);
    void onEmbeddedSurfaceUpdated(PlacementInfo placementInfo, String embeddedViewId, int embeddedViewType, boolean hit, boolean inside, boolean outside);
    /**
     * The only callback with no PlacementInfo; it hands over the created View and its
     * EmbeddedUiHost, keyed by embedded view id.
     */
    void onEmbeddedUiHostViewCreated(String embeddedViewId, View view, DynamicScreenEmbeddedUiHostView.EmbeddedUiHost host);
    void onNavigationActionDone(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo, String fromPageContainerId, String toPageContainerId);
    void onNavigationFlowStarted(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo);
    void onOnboardingCompleted(PlacementInfo placementInfo, FlowOperationInfo operationInfo);
    /**
     * Gives the position as pageIndex within pagesNumber pages, the page ids before and after the
     * change, and a PageKey as the motion type.
     */
    void onPageChanged(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo, int pageIndex, int pagesNumber, String oldPageId, String newPageId, PageKey motionType);
    /**
     * Paired with onPageContainerActivityDetached, which takes the same container id and activity,
     * so a listener can hold the activity only between the two calls.
     */
    void onPageContainerActivityAttached(PlacementInfo placementInfo, String pageContainerId, PageContainerActivity pageContainerActivity);
    void onPageContainerActivityDetached(PlacementInfo placementInfo, String pageContainerId, PageContainerActivity pageContainerActivity);
    void onPageContainerDismissed(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo);
    void onPageDataChanged(PlacementInfo placementInfo, String pageId, String pageData);
    void onPageDismissed(PlacementInfo placementInfo, PageInfo pageInfo);
    void onPageDisplayed(PlacementInfo placementInfo, PageInfo pageInfo);
    void onPageStateChanged(PlacementInfo placementInfo, String pageState);
    void onPermissionRequestFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List<String> permissionIds);
    void onPermissionRequestStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List<String> permissionIds);
    /**
     * The only placement callback with a PlacementFailureReason, which ranges from missing or
     * invalid configuration to cancellation, timeout and other.
     */
    void onPlacementRequestFailed(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo, PlacementFailureReason failureReason);
    void onPlacementRequestSucceeded(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo);
    void onPlacementStateChanged(PlacementInfo placementInfo, String placementState);
    void onPlacementSurfaceUpdated(PlacementInfo placementInfo, String surfaceId, SurfaceInfo surfaceInfo);
    void onPremiumPassOffered(PlacementInfo placementInfo, FlowOperationInfo operationInfo);
    void onRatingRequestStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo);
    void onLoginFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onRegisterFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onRegisterStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onRegisterSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider);
    void onRetryButtonClicked(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo);
    /**
     * Takes a mutable ArrayList of answer ids, not the List type used for permission ids.
     */
    void onSurveyAnswered(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String questionId, ArrayList<String> selectedAnswerIds);
    void onWebPageStateChanged(PlacementInfo placementInfo, String pageId, String webPageState);
    void onWebPageActionDone(PlacementInfo placementInfo, WebPageInfo webPageInfo, String actionType, String actionValue) throws JSONException;
    /**
     * Passes the retry count as an int together with the WebPageInfo of the page being reloaded.
     */
    void onReloadUrlClicked(PlacementInfo placementInfo, WebPageInfo webPageInfo, int retries);
    void onWebPageLoaded(PlacementInfo placementInfo, String pageId, String pageUrl);
    void onWebPageDataChanged(PlacementInfo placementInfo, String webPageId, String url, int embeddedViewType, boolean hit, boolean inside, boolean outside);
}
