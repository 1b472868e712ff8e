/*
 * Turns dynamic-screen lifecycle callbacks into named analytics events, each sent to the injected
 * logger as an event name plus a JSON string. A reporting callback starts from one of the static
 * *ToJson helpers, adds its own fields, and ends in sendEvent. Every helper begins with
 * placementToJson and then adds navigation and context fields for a flow, operation, page
 * container, page or web page. Enum values are turned into lowercase strings by switches; an
 * unknown value is reported to ErrorLog, after which the helper returns null or the callback
 * returns without sending. Several callbacks only null-check some arguments and log nothing, and
 * two have empty bodies. Checked JSONExceptions are rethrown unchecked through sneakyThrow, and
 * the logger is the only state.
 */
package unnamed;

import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_activity.PageContainerActivity;
import com.ralvalor.android.sdk.dynamic_screen.view.DynamicScreenEmbeddedUiHostView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEventReporter implements DynamicScreenEventListener {
    /**
     * Set once in the constructor and never reassigned. Every event reaches it as a fixed event
     * name and the serialized payload text.
     */
    public final AnalyticsLogger eventLogger;

    public AnalyticsEventReporter(AnalyticsLogger logger) {
        // Rejecting a null logger here makes a bad setup fail at construction instead of at the
        // first reported event.
        eventLogger = Objects.requireNonNull(logger);
    }

    @Override
    public final void onWebPageCloseClicked(
            PlacementInfo placementInfo,
            WebPageInfo webPageInfo) {
        // The payload carries the placement key and request id, the navigation pack, graph and
        // flow ids, elapsed time, page container id, page id and web_page_url.
        sendEvent(
                "ds3_wpl_close_btn_clicked",
                webPageToJson(placementInfo, webPageInfo));
    }

    @Override
    public final void onPageContainerDisplayed(
            PlacementInfo placementInfo,
            PageContainerInfo pageContainerInfo) {
        // Only the container descriptor is checked here. A null placementInfo still throws
        // NullPointerException, but later, when placementToJson reads its key.
        Objects.requireNonNull(pageContainerInfo);
        sendEvent(
                "ds3_pcl_page_container_displayed",
                pageContainerToJson(placementInfo, pageContainerInfo));
    }

    @Override
    public final void onPermissionRequestSucceeded(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            List<String> permissionIds) {
        try {
            Objects.requireNonNull(permissionIds);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            // The JSONArray keeps the list order, so ["camera", "mic"] is logged as that
            // two-element array; an empty list gives [].
            json.put("permission_ids", new JSONArray(permissionIds));
            sendEvent("ds3_operation_permission_request_succeeded", json);
        } catch (JSONException e) {
            // sneakyThrow throws by itself. Its RuntimeException return type exists only so that
            // "throw" can end this branch for the compiler, and the caller gets the original
            // JSONException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onNavigationFlowStopped(
            PlacementInfo placementInfo,
            NavigationFlowEventInfo navigationFlowInfo) {
        // The started and stopped flow events share the navigationFlowToJson payload shape and add
        // no extra fields.
        sendEvent("ds3_nfl_navigation_flow_stopped", navigationFlowToJson(placementInfo, navigationFlowInfo));
    }

    @Override
    public final void onLoginStarted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            // For an unknown provider, authProviderName returns null after reporting.
            // JSONObject.put with a null value removes the key, so the event is still sent, just
            // without auth_provider.
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_login_started", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onEmbeddedViewDataChanged(
            PlacementInfo placementInfo,
            String embeddedViewId,
            String data) {
        // This callback only validates its arguments. Nothing is logged, and placementInfo is not
        // checked.
        Objects.requireNonNull(embeddedViewId);
        Objects.requireNonNull(data);
    }

    @Override
    public final void onEmbeddedViewInitialized(
            PlacementInfo placementInfo,
            String pageId,
            int embeddedViewType,
            boolean hit,
            boolean inside,
            boolean outside,
            String embeddedViewId,
            List<String> list,
            String payload) {
        // Only pageId is required; the type, flags, id, list and payload arguments are ignored.
        Objects.requireNonNull(pageId);
    }

    @Override
    public final void onLoginSucceeded(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_login_succeeded", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onEmbeddedViewActionReceived(
            PlacementInfo placementInfo,
            String embeddedViewId,
            String action) {
        // The action argument is neither checked nor used.
        Objects.requireNonNull(embeddedViewId);
    }

    @Override
    public final void onEmbeddedEventReceived(
            PlacementInfo placementInfo,
            String embeddedViewId,
            EmbeddedEventInfo embeddedEventInfo) {
        Objects.requireNonNull(embeddedViewId);
        Objects.requireNonNull(embeddedEventInfo);
    }

    @Override
    public final void onPlacementRequested(
            PlacementInfo placementInfo,
            PlacementRequestInfo placementRequestInfo) {
        try {
            final JSONObject json = placementToJson(placementInfo);
            // placementRequestInfo is dereferenced without a check, so a null value throws
            // NullPointerException before any event is sent.
            json.put("elapsed_ms_since_placement_requested", placementRequestInfo.elapsedMs);
            sendEvent("ds3_pl_placement_requested", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onRatingRequestFailed(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            long elapsedMsSinceStarted) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            // The elapsed time comes from the caller, not from operationInfo, whose own elapsedMs
            // is already logged as elapsed_ms_since_started's neighbour
            // elapsed_ms_since_flow_started.
            json.put("elapsed_ms_since_started", elapsedMsSinceStarted);
            // error_message is always the fixed text "Not supported", whatever the operation.
            json.put("error_message", "Not supported");
            sendEvent("ds3_operation_rating_request_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onBuyFailed(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            String productId) {
        try {
            // The product id is checked before any JSON work, so a null id fails without building
            // a payload. The started, succeeded and failed buy events share this exact shape.
            Objects.requireNonNull(productId);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("product_id", productId);
            sendEvent("ds3_operation_buy_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onPageContainerStateChanged(
            PlacementInfo placementInfo,
            String pageContainerState) {
        // The state is validated and dropped; no state-change event is logged for page containers.
        Objects.requireNonNull(pageContainerState);
    }

    @Override
    public final void onBuyStarted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            String productId) {
        try {
            Objects.requireNonNull(productId);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("product_id", productId);
            sendEvent("ds3_operation_buy_started", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onBuySucceeded(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            String productId) {
        try {
            Objects.requireNonNull(productId);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("product_id", productId);
            sendEvent("ds3_operation_buy_succeeded", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onEmbeddedActionDone(
            PlacementInfo placementInfo,
            EmbeddedViewInfo embeddedViewInfo,
            String actionType,
            String actionValue) throws JSONException {
        // Builds the navigation fields inline instead of calling a helper, but uses the same keys
        // as the helpers, so downstream consumers see uniform names. The method declares
        // JSONException instead of wrapping it.
        final JSONObject json = placementToJson(placementInfo);
        json.put("navigation_pack_id", embeddedViewInfo.packId);
        json.put("navigation_graph_id", embeddedViewInfo.graphId);
        json.put("navigation_flow_id", embeddedViewInfo.flowId);
        json.put("elapsed_ms_since_flow_started", embeddedViewInfo.elapsedMs);
        json.put("page_container_id", embeddedViewInfo.pageContainerId);
        json.put("page_id", embeddedViewInfo.pageId);
        json.put("embedded_view_id", embeddedViewInfo.embeddedViewId);
        // actionType and actionValue are not checked; a null value makes put drop that key.
        json.put("action_type", actionType);
        json.put("action_value", actionValue);
        sendEvent("ds3_evl_action_done", json);
    }

    @Override
    public final void onEmbeddedStateChanged(
            PlacementInfo placementInfo,
            String embeddedViewId,
            EmbeddedStateInfo embeddedStateInfo) {
        Objects.requireNonNull(embeddedViewId);
        Objects.requireNonNull(embeddedStateInfo);
    }

    @Override
    public final void onEmbeddedSurfaceUpdated(
            PlacementInfo placementInfo,
            String embeddedViewId,
            int embeddedViewType,
            boolean hit,
            boolean inside,
            boolean outside) {
        // The surface flags and type are ignored; only the id is required.
        Objects.requireNonNull(embeddedViewId);
    }

    @Override
    public final void onEmbeddedUiHostViewCreated(
            String embeddedViewId,
            View view,
            DynamicScreenEmbeddedUiHostView.EmbeddedUiHost host) {
        // No placement is passed to this callback, and nothing is logged.
        Objects.requireNonNull(embeddedViewId);
        Objects.requireNonNull(view);
    }

    @Override
    public final void onNavigationActionDone(
            PlacementInfo placementInfo,
            NavigationFlowEventInfo navigationFlowInfo,
            String fromPageContainerId,
            String toPageContainerId) {
        try {
            // Only the source container id is required. A null toPageContainerId is sent without
            // the to_page_container_id key, because put with null removes it.
            Objects.requireNonNull(fromPageContainerId);
            final JSONObject json = navigationFlowToJson(placementInfo, navigationFlowInfo);
            json.put("from_page_container_id", fromPageContainerId);
            json.put("to_page_container_id", toPageContainerId);
            sendEvent("ds3_nfl_navigation_action_done", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onNavigationFlowStarted(
            PlacementInfo placementInfo,
            NavigationFlowEventInfo navigationFlowInfo) {
        sendEvent("ds3_nfl_navigation_flow_started", navigationFlowToJson(placementInfo, navigationFlowInfo));
    }

    @Override
    public final void onOnboardingCompleted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo) {
        // The operation payload is sent with no extra fields, as with the premium pass offer and
        // the rating request start.
        sendEvent("ds3_operation_onboarding_completed", operationToJson(placementInfo, operationInfo));
    }

    @Override
    public final void onPageChanged(
            PlacementInfo placementInfo,
            PageContainerInfo pageContainerInfo,
            int pageIndex,
            int pagesNumber,
            String oldPageId,
            String newPageId,
            PageKey motionType) {
        try {
            Objects.requireNonNull(pageContainerInfo);
            Objects.requireNonNull(oldPageId);
            Objects.requireNonNull(newPageId);
            // Example: index 1, pagesNumber 3, old page "p1", new page "p2", MOVING gives
            // page_index 1, pages_number 3, old_page_id "p1", new_page_id "p2", layer "moving".
            final JSONObject json = pageContainerToJson(placementInfo, pageContainerInfo);
            json.put("page_index", pageIndex);
            json.put("pages_number", pagesNumber);
            json.put("old_page_id", oldPageId);
            json.put("new_page_id", newPageId);
            final String layer;
            // A null motionType throws NullPointerException at the switch. An unrecognized one is
            // reported, and the method returns without sending, so the JSON built so far is
            // discarded.
            switch (motionType) {
                case STATIC:
                    layer = "static";
                    break;
                case MOVING:
                    layer = "moving";
                    break;
                default:
                    ErrorLog.report();
                    return;
            }
            json.put("layer", layer);
            // The event name is fixed with "hmp" in it, regardless of the page_container_type
            // placed in the payload.
            sendEvent("ds3_pcl_hmp_container_page_changed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Attaching an activity produces no event, and neither does detaching.
     */
    @Override
    public final void onPageContainerActivityAttached(
            PlacementInfo placementInfo,
            String pageContainerId,
            PageContainerActivity pageContainerActivity) {
    }

    @Override
    public final void onPageContainerActivityDetached(
            PlacementInfo placementInfo,
            String pageContainerId,
            PageContainerActivity pageContainerActivity) {
    }

    @Override
    public final void onPageContainerDismissed(
            PlacementInfo placementInfo,
            PageContainerInfo pageContainerInfo) {
        // This is the counterpart of onPageContainerDisplayed with the same payload, but the
        // container descriptor gets no explicit null check.
        sendEvent("ds3_pcl_page_container_dismissed", pageContainerToJson(placementInfo, pageContainerInfo));
    }

    @Override
    public final void onPageDataChanged(
            PlacementInfo placementInfo,
            String pageId,
            String pageData) {
        // The page data is validated but never logged.
        Objects.requireNonNull(pageId);
        Objects.requireNonNull(pageData);
    }

    @Override
    public final void onPageDismissed(
            PlacementInfo placementInfo,
            PageInfo pageInfo) {
        // Page dismiss and display events share the pageToJson payload, including
        // page_capabilities.
        sendEvent("ds3_pgl_page_dismissed", pageToJson(placementInfo, pageInfo));
    }

    @Override
    public final void onPageDisplayed(
            PlacementInfo placementInfo,
            PageInfo pageInfo) {
        sendEvent("ds3_pgl_page_displayed", pageToJson(placementInfo, pageInfo));
    }

    @Override
    public final void onPageStateChanged(
            PlacementInfo placementInfo,
            String pageState) {
        Objects.requireNonNull(pageState);
    }

    @Override
    public final void onPermissionRequestFailed(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            List<String> permissionIds) {
        try {
            // Started, succeeded and failed permission events all build the same payload and
            // differ only in the event name.
            Objects.requireNonNull(permissionIds);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("permission_ids", new JSONArray(permissionIds));
            sendEvent("ds3_operation_permission_request_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onPermissionRequestStarted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            List<String> permissionIds) {
        try {
            Objects.requireNonNull(permissionIds);
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("permission_ids", new JSONArray(permissionIds));
            sendEvent("ds3_operation_permission_request_started", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onPlacementRequestFailed(
            PlacementInfo placementInfo,
            PlacementRequestInfo placementRequestInfo,
            PlacementFailureReason failureReason) {
        try {
            final String failureReasonName;
            // The reason name is resolved before any JSON is built, so an unknown reason stops the
            // method before any work. A null reason throws NullPointerException at the switch.
            switch (failureReason) {
                case NO_CONFIGURATION:
                    failureReasonName = "no_configuration";
                    break;
                case INVALID_CONFIGURATION:
                    failureReasonName = "invalid_configuration";
                    break;
                case IN_APP_PURCHASES:
                    failureReasonName = "in_app_purchases";
                    break;
                case CANCELLED:
                    failureReasonName = "cancelled";
                    break;
                case TIMEOUT:
                    failureReasonName = "timeout";
                    break;
                case OTHER:
                    failureReasonName = "other";
                    break;
                default:
                    ErrorLog.report();
                    return;
            }
            // Example: TIMEOUT with elapsedMs 5000 gives placement_key, placement_request_id,
            // elapsed_ms_since_placement_requested 5000 and failure_reason "timeout".
            final JSONObject json = placementToJson(placementInfo);
            json.put("elapsed_ms_since_placement_requested", placementRequestInfo.elapsedMs);
            json.put("failure_reason", failureReasonName);
            sendEvent("ds3_pl_placement_request_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onPlacementRequestSucceeded(
            PlacementInfo placementInfo,
            PlacementRequestInfo placementRequestInfo) {
        try {
            // The requested, succeeded and failed placement events and the retry click all carry
            // elapsed_ms_since_placement_requested from the same request descriptor.
            final JSONObject json = placementToJson(placementInfo);
            json.put("elapsed_ms_since_placement_requested", placementRequestInfo.elapsedMs);
            sendEvent("ds3_pl_placement_request_succeeded", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onPlacementStateChanged(
            PlacementInfo placementInfo,
            String placementState) {
        // Placement state and surface updates are validated only; no event is sent.
        Objects.requireNonNull(placementState);
    }

    @Override
    public final void onPlacementSurfaceUpdated(
            PlacementInfo placementInfo,
            String surfaceId,
            SurfaceInfo surfaceInfo) {
        Objects.requireNonNull(surfaceId);
    }

    @Override
    public final void onPremiumPassOffered(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo) {
        // The offer event carries only the common operation fields.
        sendEvent("ds3_operation_premium_pass_offered", operationToJson(placementInfo, operationInfo));
    }

    @Override
    public final void onRatingRequestStarted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo) {
        sendEvent("ds3_operation_rating_request_started", operationToJson(placementInfo, operationInfo));
    }

    @Override
    public final void onLoginFailed(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_login_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onRegisterFailed(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            // Registration events mirror the login events: an operation payload plus
            // auth_provider, with the same drop-the-key behaviour when the provider name is null.
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_register_failed", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onRegisterStarted(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_register_started", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onRegisterSucceeded(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            AuthProvider authProvider) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            json.put("auth_provider", authProviderName(authProvider));
            sendEvent("ds3_operation_register_succeeded", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onRetryButtonClicked(
            PlacementInfo placementInfo,
            PlacementRequestInfo placementRequestInfo) {
        try {
            final JSONObject json = placementToJson(placementInfo);
            json.put("elapsed_ms_since_placement_requested", placementRequestInfo.elapsedMs);
            // The retry click carries the same fields as the placement request events, so it can
            // be lined up with the request by placement_request_id.
            sendEvent("ds3_pl_retry_btn_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onSurveyAnswered(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo,
            String questionId,
            ArrayList<String> selectedAnswerIds) {
        try {
            final JSONObject json = operationToJson(placementInfo, operationInfo);
            // Neither questionId nor selectedAnswerIds is checked. A null questionId is left out
            // by put, and the answer ids are logged in list order.
            json.put("survey_choice_question_id", questionId);
            json.put("survey_choice_selected_answer_ids", new JSONArray(selectedAnswerIds));
            sendEvent("ds3_operation_survey_answered", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Each provider maps to a fixed lowercase name, and the two compound values use hyphens, for
     * example MWM_ONE_TIME_CODE gives "mwm-one-time-code". An unknown value is reported and null
     * is returned; a null argument throws at the switch.
     */
    public static String authProviderName(AuthProvider authProvider) {
        switch (authProvider) {
            case APPLE:
                return "apple";
            case FACEBOOK:
                return "facebook";
            case GOOGLE:
                return "google";
            case MWM:
                return "mwm";
            case MWM_ONE_TIME_CODE:
                return "mwm-one-time-code";
            case MWM_CONNECTION_CODE:
                return "mwm-connection-code";
            default:
                ErrorLog.report();
                return null;
        }
    }

    /**
     * Every payload starts from this object, so each event carries placement_key and
     * placement_request_id. Unlike the other helpers, it passes JSONException on to its caller.
     */
    public static JSONObject placementToJson(PlacementInfo placementInfo) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("placement_key", placementInfo.key);
        json.put("placement_request_id", placementInfo.requestId);
        return json;
    }

    public static JSONObject navigationFlowToJson(
            PlacementInfo placementInfo,
            NavigationFlowEventInfo navigationFlowInfo) {
        try {
            // Adds the four navigation fields that the operation, page container, page and web
            // page helpers also write under the same keys.
            final JSONObject json = placementToJson(placementInfo);
            json.put("navigation_pack_id", navigationFlowInfo.packId);
            json.put("navigation_graph_id", navigationFlowInfo.graphId);
            json.put("navigation_flow_id", navigationFlowInfo.flowId);
            json.put("elapsed_ms_since_flow_started", navigationFlowInfo.elapsedMs);
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static JSONObject operationToJson(
            PlacementInfo placementInfo,
            FlowOperationInfo operationInfo) {
        try {
            final JSONObject json = placementToJson(placementInfo);
            json.put("navigation_pack_id", operationInfo.packId);
            json.put("navigation_graph_id", operationInfo.graphId);
            json.put("navigation_flow_id", operationInfo.flowId);
            json.put("elapsed_ms_since_flow_started", operationInfo.elapsedMs);
            // The chain id and chain index come straight from operationInfo; the index is stored
            // as given, with no range check.
            json.put("operation_chain_id", operationInfo.chainId);
            json.put("operation_chain_index", operationInfo.chainIndex);
            final String chainOrigin;
            // Chain origin and operation origin are mapped separately and may differ, for example
            // chainOrigin USER with origin BACKGROUND gives "user" and "background". An unknown
            // value reports and returns null, abandoning the partly built object.
            switch (operationInfo.chainOrigin) {
                case USER:
                    chainOrigin = "user";
                    break;
                case BACKGROUND:
                    chainOrigin = "background";
                    break;
                default:
                    ErrorLog.report();
                    return null;
            }
            json.put("operation_chain_origin", chainOrigin);
            json.put("operation_chain_origin_page_container_id", operationInfo.originPageContainerId);
            json.put("operation_chain_origin_page_id", operationInfo.originPageId);
            json.put("operation_id", operationInfo.operationId);
            final String operationOrigin;
            switch (operationInfo.origin) {
                case USER:
                    operationOrigin = "user";
                    break;
                case BACKGROUND:
                    operationOrigin = "background";
                    break;
                default:
                    ErrorLog.report();
                    return null;
            }
            json.put("operation_origin", operationOrigin);
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static JSONObject pageContainerToJson(
            PlacementInfo placementInfo,
            PageContainerInfo pageInfo) {
        try {
            final JSONObject json = placementToJson(placementInfo);
            json.put("navigation_pack_id", pageInfo.packId);
            json.put("navigation_graph_id", pageInfo.graphId);
            json.put("navigation_flow_id", pageInfo.flowId);
            json.put("elapsed_ms_since_flow_started", pageInfo.elapsedMs);
            json.put("page_container_id", pageInfo.pageContainerId);
            final String pageContainerType;
            // SP_CONTAINER gives "sp_container" and HMP_CONTAINER gives "hmp_container". Any other
            // type is reported and yields null instead of a payload.
            switch (pageInfo.type) {
                case SP_CONTAINER:
                    pageContainerType = "sp_container";
                    break;
                case HMP_CONTAINER:
                    pageContainerType = "hmp_container";
                    break;
                default:
                    ErrorLog.report();
                    return null;
            }
            json.put("page_container_type", pageContainerType);
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static JSONObject pageToJson(
            PlacementInfo placementInfo,
            PageInfo pageInfo) {
        try {
            final JSONObject json = placementToJson(placementInfo);
            // The page view's PageInfo(session key, type, elapsed, name, container's page id, url, tags):
            // the session's key, type and name are its pack, graph and flow.
            json.put("navigation_pack_id", pageInfo.key);
            json.put("navigation_graph_id", pageInfo.type);
            json.put("navigation_flow_id", pageInfo.name);
            json.put("elapsed_ms_since_flow_started", pageInfo.elapsedMs);
            json.put("page_container_id", pageInfo.pageId);
            json.put("page_id", pageInfo.url);
            // The raw Collection cast selects JSONArray's collection constructor for the tags,
            // which are copied in iteration order.
            json.put("page_capabilities", new JSONArray((Collection) pageInfo.tags));
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public static JSONObject webPageToJson(
            PlacementInfo placementInfo,
            WebPageInfo webPageInfo) {
        try {
            // Web page payloads repeat the page-level ids and add web_page_url. The close, action
            // and reload events reuse this shape.
            final JSONObject json = placementToJson(placementInfo);
            json.put("navigation_pack_id", webPageInfo.packId);
            json.put("navigation_graph_id", webPageInfo.graphId);
            json.put("navigation_flow_id", webPageInfo.flowId);
            json.put("elapsed_ms_since_flow_started", webPageInfo.elapsedMs);
            json.put("page_container_id", webPageInfo.pageContainerId);
            json.put("page_id", webPageInfo.pageId);
            json.put("web_page_url", webPageInfo.url);
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onWebPageStateChanged(
            PlacementInfo placementInfo,
            String pageId,
            String webPageState) {
        Objects.requireNonNull(pageId);
        Objects.requireNonNull(webPageState);
    }

    @Override
    public final void onWebPageActionDone(
            PlacementInfo placementInfo,
            WebPageInfo webPageInfo,
            String actionType,
            String actionValue) throws JSONException {
        // Like onEmbeddedActionDone, this method declares JSONException instead of wrapping it. A
        // null actionType or actionValue drops that key.
        final JSONObject json = webPageToJson(placementInfo, webPageInfo);
        json.put("action_type", actionType);
        json.put("action_value", actionValue);
        sendEvent("ds3_wpl_action_done", json);
    }

    @Override
    public final void onReloadUrlClicked(
            PlacementInfo placementInfo,
            WebPageInfo webPageInfo,
            int retries) {
        try {
            final JSONObject json = webPageToJson(placementInfo, webPageInfo);
            // retries is the caller's count, logged as given, for example 2 gives "retries": 2.
            json.put("retries", retries);
            sendEvent("ds3_wpl_reload_url_btn_clicked", json);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onWebPageLoaded(PlacementInfo placementInfo, String pageId, String pageUrl) {
        Objects.requireNonNull(pageId);
    }

    @Override
    public final void onWebPageDataChanged(
            PlacementInfo placementInfo,
            String webPageId,
            String url,
            int embeddedViewType,
            boolean hit,
            boolean inside,
            boolean outside) {
        // The type and flags are ignored; only the id and url are required.
        Objects.requireNonNull(webPageId);
        Objects.requireNonNull(url);
    }

    public final void sendEvent(String eventName, JSONObject eventPayload) {
        // toString produces the compact JSON text. A null payload throws NullPointerException on
        // that call, before the logger is reached.
        eventLogger.logEvent(eventName, Objects.requireNonNull(eventPayload.toString()));
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the compiler asks for no catch or
        // throws clause. Because of erasure, the cast does nothing at run time, and the original
        // exception object propagates.
        throw (T) thrown;
    }
}
