/*
 * Fans out every DynamicScreenEventListener callback to a list of listeners, so the event source
 * needs only this one object while many receivers observe it. Each callback takes a fresh iterator
 * over the CopyOnWriteArrayList, and that iterator is a snapshot: listeners added or removed
 * during dispatch, even by a listener itself, only affect later events. Arguments are passed on
 * unchanged and unchecked, so null values reach every listener. A listener that throws stops
 * delivery to those after it, and the exception goes to the caller. With an empty list every
 * callback does nothing.
 */
package unnamed;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class CompositeListener implements DynamicScreenEventListener {
    // Every event is forwarded to each of these, in order.
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * The same surfaceInfo instance goes to every listener and is never copied per listener.
     */
    @Override
    public void onPlacementSurfaceUpdated(PlacementInfo placementInfo, String screenName, SurfaceInfo surfaceInfo) {
        // The list is raw, so an element that is not a DynamicScreenEventListener throws
        // ClassCastException when its turn comes, after earlier listeners have already run.
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPlacementSurfaceUpdated(placementInfo, screenName, surfaceInfo);
        }
    }

    /**
     * Forwards the message text to each listener and collects nothing back from them.
     */
    @Override
    public void onBuyStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String message) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onBuyStarted(placementInfo, operationInfo, message);
        }
    }

    /**
     * Each listener receives the placement and operation info in list order.
     */
    @Override
    public void onRatingRequestStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRatingRequestStarted(placementInfo, operationInfo);
        }
    }

    /**
     * The error string is handed on as given; a listener throwing here means later listeners miss
     * the failure.
     */
    @Override
    public void onBuyFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String error) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onBuyFailed(placementInfo, operationInfo, error);
        }
    }

    /**
     * The action and value strings are forwarded exactly as received, together with the navigation
     * flow info.
     */
    @Override
    public void onNavigationActionDone(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo, String action, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onNavigationActionDone(placementInfo, navigationFlowInfo, action, value);
        }
    }

    /**
     * The same pageContainerInfo object goes to every listener.
     */
    @Override
    public void onPageContainerDismissed(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageContainerDismissed(placementInfo, pageContainerInfo);
        }
    }

    /**
     * Every listener gets the same items ArrayList instance, so a listener that changes it changes
     * what later listeners see.
     */
    @Override
    public void onSurveyAnswered(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String name, ArrayList items) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onSurveyAnswered(placementInfo, operationInfo, name, items);
        }
    }

    /**
     * Forwards the flow start with the same info object shared across all listeners.
     */
    @Override
    public void onNavigationFlowStarted(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onNavigationFlowStarted(placementInfo, navigationFlowInfo);
        }
    }

    /**
     * The authProvider argument is passed through untouched; it is not checked against null.
     */
    @Override
    public void onLoginStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onLoginStarted(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * The progress int is forwarded with no range check.
     */
    @Override
    public void onReloadUrlClicked(PlacementInfo placementInfo, WebPageInfo webPageInfo, int progress) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onReloadUrlClicked(placementInfo, webPageInfo, progress);
        }
    }

    /**
     * The three booleans keep their positions, so reordering them here would change their meaning
     * for every listener.
     */
    @Override
    public void onEmbeddedSurfaceUpdated(PlacementInfo placementInfo, String screenName, int position, boolean firstFlag, boolean secondFlag,
            boolean thirdFlag) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedSurfaceUpdated(placementInfo, screenName, position, firstFlag, secondFlag, thirdFlag);
        }
    }

    /**
     * The ids List is shared, not copied, across listeners.
     */
    @Override
    public void onPermissionRequestStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPermissionRequestStarted(placementInfo, operationInfo, ids);
        }
    }

    /**
     * Forwards completion with just placement and operation info.
     */
    @Override
    public void onOnboardingCompleted(PlacementInfo placementInfo, FlowOperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onOnboardingCompleted(placementInfo, operationInfo);
        }
    }

    /**
     * Forwards the offer to every listener in turn.
     */
    @Override
    public void onPremiumPassOffered(PlacementInfo placementInfo, FlowOperationInfo operationInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPremiumPassOffered(placementInfo, operationInfo);
        }
    }

    /**
     * Same shape as the other auth callbacks: placement, operation, provider, passed through
     * unchanged.
     */
    @Override
    public void onRegisterStarted(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRegisterStarted(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * Every listener sees the success, unless one before it throws.
     */
    @Override
    public void onLoginSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onLoginSucceeded(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * The provider object is the same instance for each listener.
     */
    @Override
    public void onLoginFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onLoginFailed(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * This is the only callback without a PlacementInfo; the view and host go straight through.
     */
    @Override
    public void onEmbeddedUiHostViewCreated(String sectionName, View view, DynamicScreenEmbeddedUiHostView.EmbeddedUiHost embeddedUiHost) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedUiHostViewCreated(sectionName, view, embeddedUiHost);
        }
    }

    /**
     * Receives the same ids list that the request-started event may have carried; nothing here
     * copies it.
     */
    @Override
    public void onPermissionRequestSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPermissionRequestSucceeded(placementInfo, operationInfo, ids);
        }
    }

    /**
     * Forwards only the placement and a name string.
     */
    @Override
    public void onPageStateChanged(PlacementInfo placementInfo, String name) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageStateChanged(placementInfo, name);
        }
    }

    /**
     * The request info object is shared by all listeners for this call.
     */
    @Override
    public void onPlacementRequested(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPlacementRequested(placementInfo, placementRequestInfo);
        }
    }

    /**
     * Name and state info are forwarded unchanged.
     */
    @Override
    public void onEmbeddedStateChanged(PlacementInfo placementInfo, String name, EmbeddedStateInfo embeddedStateInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedStateChanged(placementInfo, name, embeddedStateInfo);
        }
    }

    /**
     * Every listener gets the same activity reference.
     */
    @Override
    public void onPageContainerActivityAttached(PlacementInfo placementInfo, String name, PageContainerActivity pageContainerActivity) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageContainerActivityAttached(placementInfo, name, pageContainerActivity);
        }
    }

    /**
     * The request info is forwarded as is, with no check for null.
     */
    @Override
    public void onPlacementRequestSucceeded(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPlacementRequestSucceeded(placementInfo, placementRequestInfo);
        }
    }

    /**
     * Two-argument forwarding in list order.
     */
    @Override
    public void onWebPageCloseClicked(PlacementInfo placementInfo, WebPageInfo webPageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onWebPageCloseClicked(placementInfo, webPageInfo);
        }
    }

    /**
     * Delivery order follows the list order of the snapshot taken at entry.
     */
    @Override
    public void onPageContainerDisplayed(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageContainerDisplayed(placementInfo, pageContainerInfo);
        }
    }

    /**
     * The ids list is passed as received, so it may be null or empty.
     */
    @Override
    public void onPermissionRequestFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, List ids) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPermissionRequestFailed(placementInfo, operationInfo, ids);
        }
    }

    /**
     * Stop notification; a listener removed during this loop still receives it because the
     * snapshot was taken first.
     */
    @Override
    public void onNavigationFlowStopped(PlacementInfo placementInfo, NavigationFlowEventInfo navigationFlowInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onNavigationFlowStopped(placementInfo, navigationFlowInfo);
        }
    }

    /**
     * Provider and operation are forwarded unchanged to each listener.
     */
    @Override
    public void onRegisterFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRegisterFailed(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * Both strings are forwarded without parsing.
     */
    @Override
    public void onEmbeddedViewActionReceived(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedViewActionReceived(placementInfo, name, value);
        }
    }

    /**
     * Nine arguments are forwarded by position, and the stickerIds list is shared rather than
     * copied.
     */
    @Override
    public void onEmbeddedViewInitialized(PlacementInfo placementInfo, String url, int position, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String previousScreenName, List stickerIds, String extra) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedViewInitialized(placementInfo, url, position, firstFlag, secondFlag, thirdFlag, previousScreenName, stickerIds, extra);
        }
    }

    /**
     * Forwards success of the register flow with the provider unchanged.
     */
    @Override
    public void onRegisterSucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, AuthProvider authProvider) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRegisterSucceeded(placementInfo, operationInfo, authProvider);
        }
    }

    /**
     * Name and value strings go through unchanged.
     */
    @Override
    public void onWebPageStateChanged(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onWebPageStateChanged(placementInfo, name, value);
        }
    }

    /**
     * The event info object is the same for every listener.
     */
    @Override
    public void onEmbeddedEventReceived(PlacementInfo placementInfo, String name, EmbeddedEventInfo embeddedEventInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedEventReceived(placementInfo, name, embeddedEventInfo);
        }
    }

    /**
     * Forwards the click with the original request info.
     */
    @Override
    public void onRetryButtonClicked(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRetryButtonClicked(placementInfo, placementRequestInfo);
        }
    }

    /**
     * The long duration is passed through unchanged.
     */
    @Override
    public void onRatingRequestFailed(PlacementInfo placementInfo, FlowOperationInfo operationInfo, long duration) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onRatingRequestFailed(placementInfo, operationInfo, duration);
        }
    }

    /**
     * The status string is forwarded as is.
     */
    @Override
    public void onBuySucceeded(PlacementInfo placementInfo, FlowOperationInfo operationInfo, String status) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onBuySucceeded(placementInfo, operationInfo, status);
        }
    }

    /**
     * Only the placement and the reason string are forwarded.
     */
    @Override
    public void onPlacementStateChanged(PlacementInfo placementInfo, String reason) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPlacementStateChanged(placementInfo, reason);
        }
    }

    /**
     * The failure reason object is shared across listeners.
     */
    @Override
    public void onPlacementRequestFailed(PlacementInfo placementInfo, PlacementRequestInfo placementRequestInfo, PlacementFailureReason placementFailureReason) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPlacementRequestFailed(placementInfo, placementRequestInfo, placementFailureReason);
        }
    }

    /**
     * May throw JSONException: if a listener throws it, the loop ends, later listeners miss the
     * action and the exception reaches the caller.
     */
    @Override
    public void onEmbeddedActionDone(PlacementInfo placementInfo, EmbeddedViewInfo embeddedViewInfo, String name, String payload) throws JSONException {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedActionDone(placementInfo, embeddedViewInfo, name, payload);
        }
    }

    /**
     * Forwards the name and value pair unchanged.
     */
    @Override
    public void onPageDataChanged(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageDataChanged(placementInfo, name, value);
        }
    }

    /**
     * Section name and device id are forwarded as received.
     */
    @Override
    public void onEmbeddedViewDataChanged(PlacementInfo placementInfo, String sectionName, String deviceId) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onEmbeddedViewDataChanged(placementInfo, sectionName, deviceId);
        }
    }

    /**
     * The from and to strings and the three flags keep their positions for each listener.
     */
    @Override
    public void onWebPageDataChanged(PlacementInfo placementInfo, String from, String to, int position, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onWebPageDataChanged(placementInfo, from, to, position, firstFlag, secondFlag, thirdFlag);
        }
    }

    /**
     * The position and count are forwarded without checking that position is below count.
     */
    @Override
    public void onPageChanged(PlacementInfo placementInfo, PageContainerInfo pageContainerInfo, int position, int count, String name, String value, PageKey pageLayer) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageChanged(placementInfo, pageContainerInfo, position, count, name, value, pageLayer);
        }
    }

    /**
     * The same pageInfo instance goes to every listener.
     */
    @Override
    public void onPageDisplayed(PlacementInfo placementInfo, PageInfo pageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageDisplayed(placementInfo, pageInfo);
        }
    }

    /**
     * Forwards a container state name with no interpretation.
     */
    @Override
    public void onPageContainerStateChanged(PlacementInfo placementInfo, String name) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageContainerStateChanged(placementInfo, name);
        }
    }

    /**
     * Each listener receives the activity reference on detach as well.
     */
    @Override
    public void onPageContainerActivityDetached(PlacementInfo placementInfo, String name, PageContainerActivity pageContainerActivity) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageContainerActivityDetached(placementInfo, name, pageContainerActivity);
        }
    }

    /**
     * Forwards the load event's two strings unchanged.
     */
    @Override
    public void onWebPageLoaded(PlacementInfo placementInfo, String name, String value) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onWebPageLoaded(placementInfo, name, value);
        }
    }

    /**
     * Like the embedded action callback, a JSONException from one listener aborts delivery to the
     * rest and goes to the caller.
     */
    @Override
    public void onWebPageActionDone(PlacementInfo placementInfo, WebPageInfo webPageInfo, String name, String payload) throws JSONException {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onWebPageActionDone(placementInfo, webPageInfo, name, payload);
        }
    }

    /**
     * The pageInfo object is shared; the dispatch works like every other callback here.
     */
    @Override
    public void onPageDismissed(PlacementInfo placementInfo, PageInfo pageInfo) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DynamicScreenEventListener) it.next()).onPageDismissed(placementInfo, pageInfo);
        }
    }
}
