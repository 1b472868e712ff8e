/*
 * Turns a tap on a dynamic screen element into one screen action. onClick drops taps that come
 * within 400 ms of the last handled one, then branches on actionType. That value decides which
 * concrete class target is cast to and which tracking or analytics call runs. Almost every branch
 * builds an ActionRequest from handler and dispatcher, records the event through screenState or
 * resourceProvider, and passes the cast target to actionExecutor.applyAction. In most branches the
 * record comes before applyAction; in the buy branch it comes after. lastClickTime is written only
 * once the switch completes.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginFacebookAction;
import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction;
import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction;
import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction;
import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

/**
 * Click listener that runs one kind of screen action, selected by actionType.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and it must match the runtime class of target for that branch
     * (for example, 3 needs a BackAction) or the cast throws ClassCastException. Values outside 0
     * to 26 fall to the default branch.
     */
    public final int actionType;
    /**
     * Cast to a concrete action according to actionType. Branches 3 and 22 also write a reason or
     * kind field into this object before applying it, so a click changes it.
     */
    public final ViewAction target;
    /**
     * Uptime in ms of the last click whose branch completed. It starts at 0, so the first click
     * passes unless the device has been up for 400 ms or less.
     */
    public long lastClickTime = 0;
    /**
     * Supplies every collaborator used here: actionExecutor, screenState, resourceProvider,
     * configProvider, eventTracker, screenModel and screenId. Branches 25, 26 and the default also
     * require it to be a SimpleActionBinder.
     */
    public final ActionBinder handler;
    /**
     * Passed together with handler to createContext to build each ActionRequest, and not used
     * otherwise.
     */
    public final ActionParams dispatcher;

    public ActionClickListener(ActionBinder handler, ActionParams dispatcher, ViewAction target, int actionType) {
        this.actionType = actionType;

        this.handler = handler;
        this.dispatcher = dispatcher;
        this.target = target;
    }
    /**
     * Fixes actionType to 22, the return-to-app branch, which is the only branch that casts target
     * to ViewRequest.
     */
    public ActionClickListener(ViewRequest target, ActionBinder handler, ActionParams dispatcher){
        this.actionType = 22;
        this.target = target;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onClick(View view) {
        // uptimeMillis is monotonic, so changes to the wall clock can neither reopen nor extend
        // the 400 ms window.
        long currentTime = SystemClock.uptimeMillis();
        // ignore clicks that come within 400 ms of the last handled one
        if (currentTime - lastClickTime <= 400) return;

        switch (actionType) {
            case 0: {
                // Buy branch: the action is applied first and the buy click is tracked afterwards,
                // the reverse of most branches.
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((BuyAction) target,ctx);
                handler.screenState.trackBuyClicked(new PlacementInfo(handler.configProvider), handler.screenId);
                break;
            }
            case 1: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                // The scope is resolved for UserRole.USER and turned into an operation record.
                // That lets the custom event's value be logged with the current placement before
                // the action runs.
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                CustomEventAction action = (CustomEventAction) target;
                String value = action.value;
                ScreenOperation session = handler.resourceProvider.getOperation();
                FlowOperationInfo record = handler.resourceProvider.buildRecord(session, scope);
                handler.resourceProvider.getAnalytics().logCustomEvent(session.placementInfo, record, value);
                handler.actionExecutor.applyAction(action, ctx);
                break;
            }
            case 2: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                NavigateAction t = (NavigateAction) target;
                String targetScreenId = t.target;
                // A null target becomes empty, which lacks the prefix and so yields a plain
                // ProductSelection.
                targetScreenId = targetScreenId != null ? targetScreenId : "";
                ScreenModel screenModel = handler.screenModel;
                ProductSelection selection;
                if (!targetScreenId.startsWith("select_sku:")) {
                    selection = new ProductSelection();
                } else {
                    // Example: "select_sku:premium_1y" gives sku "premium_1y". The prefix holds no
                    // regex metacharacters, so replaceFirst strips exactly that leading text.
                    String sku = targetScreenId.replaceFirst("select_sku:", "");
                    InAppProductId productId = new InAppProductId(sku);
                    // The "no_sku" value skips the product lookup and records a selection with a
                    // null currency.
                    if ("no_sku".equals(sku)) {
                        selection = new SkuProductSelection(sku, null);
                    } else {
                        InAppProductDetails details = screenModel.getProductDetails(productId);
                        String currencyCode;
                        if (details instanceof InAppManagedProductDetails) {
                            currencyCode = ((InAppManagedProductDetails) details).getCurrencyCode();
                        } else if (details instanceof SubscriptionDetails) {
                            // For a subscription, the currency comes from the last pricing phase
                            // of the first offer. An empty offers or pricingPhases list makes
                            // first or last throw NoSuchElementException.
                            currencyCode = ((PricingPhase) CollectionsKt.last(
                                ((SubscriptionOffer) CollectionsKt.first(((SubscriptionDetails) details).offers)).pricingPhases)).currencyCode;
                        } else {
                            // Details of any other non-null type end here. break leaves the whole
                            // switch, so no selection is tracked, the action is not applied and
                            // lastClickTime keeps its old value.
                            if (details != null) {
                                ErrorLog.unreachable();
                                break;
                            }
                            // When the screen model returns null details for the sku, a selection
                            // is still produced, with this marker string as its currency.
                            currencyCode = "error_currency_code_fail_to_get_metadata_from_ds_delegate";
                        }
                        selection = new SkuProductSelection(sku, currencyCode);
                    }
                }
                // Every path that reaches this line tracks a selection, including the plain
                // ProductSelection used when there was no select_sku prefix.
                handler.screenState.trackSkuSelected(new PlacementInfo(handler.configProvider), handler.screenId, selection);
                handler.actionExecutor.applyAction(t,ctx);
                break;
            }
            case 3: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.screenState.trackCloseClicked(new PlacementInfo(handler.configProvider), handler.screenId);

                BackAction cast = (BackAction) target;
                EmbeddedEventInfo e = EmbeddedEventInfo.CLOSE_BUTTON_CLICKED;
                // The reason is written into the action object before applying it, so the executor
                // sees CLOSE_BUTTON_CLICKED.
                cast.reason = e;
                handler.actionExecutor.applyAction(cast, ctx);
                break;
            }
            case 4: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((ForgetPasswordAction) target,ctx);
                break;
            }
            case 5: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                // Login branches 5 to 8 differ only in the AuthProvider broadcast and the action
                // class. The broadcast goes out before the login action is applied.
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.MWM);
                handler.actionExecutor.applyAction((LoginAction) target,ctx);
                break;
            }
            case 6: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.APPLE);
                handler.actionExecutor.applyAction(
                    (LoginAppleAction) target,ctx);
                break;
            }
            case 7: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.FACEBOOK);
                handler.actionExecutor.applyAction(
                    (LoginFacebookAction) target,ctx);
                break;
            }
            case 8: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.GOOGLE);
                handler.actionExecutor.applyAction((LoginGoogleAction) target,ctx);
                break;
            }
            case 9: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                CloseScreenAction t = (CloseScreenAction) target;
                String navigationTarget = t.navigationTarget;
                PlacementRequest simpleAction  = handler.configProvider;
                String placementKey = simpleAction.getPlacementKey();
                NavigationManifest actionResult = handler.eventTracker.dynamicConfiguration();

                // The action runs only when all three lookups succeed: a dynamic configuration
                // exists, its navigation pack has a graph for this placement key, and that graph
                // maps navigationTarget to a uuid. Any miss logs the failed step and drops the
                // action, but lastClickTime is still updated.
                if (actionResult != null) {
                    Map currentDynamicConfiguration = actionResult.navigationPack.graphs;
                    if (currentDynamicConfiguration.containsKey(placementKey)) {
                        NavigationGraph currentNav = (NavigationGraph) currentDynamicConfiguration.get(placementKey);
                        Map availableActions = currentNav.destinations;
                        if (availableActions.containsKey(navigationTarget)) {
                            // trackNavigation records the uuid found in the graph, not
                            // navigationTarget itself.
                            String navigationUuid = (String) availableActions.get(navigationTarget);
                            handler.screenState.trackNavigation(new PlacementInfo(simpleAction), handler.screenId, navigationUuid);
                            handler.actionExecutor.applyAction(t,ctx);
                        } else {
                            DebugLog.log("Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget
                                + " because cannot find, into the nav-graph associated to the placement key: " + placementKey
                                + ", a navigation action with the target: " + navigationTarget);
                        }
                    } else {
                        DebugLog.log("Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget
                            + " because cannot find, inside the navigation pack, a graph associated to the placement key: " + placementKey);
                    }
                } else {
                    DebugLog.log("Cannot create page_container_uuid destination for navigationTarget:" + navigationTarget
                        + " because dynamicConfiguration is null. placementKey: " + placementKey);
                }
                break;
            }
            case 10: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((OfferPremiumPassAction) target,ctx);
                break;
            }
            case 11: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((OnBoardingCompleteAction) target,ctx);
                break;
            }
            case 12: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                OpenUrlAction t = (OpenUrlAction) target;
                // The URL is tracked before the action handles it.
                handler.screenState.trackOpenUrl(new PlacementInfo(handler.configProvider), handler.screenId, t.url);
                handler.actionExecutor.applyAction(t,ctx);
                break;
            }
            case 13: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                PermissionAction t = (PermissionAction) target;
                List permissions = t.permissions;

                ScreenOperation session = handler.resourceProvider.getOperation();
                FlowOperationInfo handle = handler.resourceProvider.buildRecord(session, scope);
                // The list of requested permissions is logged before the request action is
                // applied.
                handler.resourceProvider.getAnalytics().logPermissionsRequested(session.placementInfo, handle, permissions);

                handler.actionExecutor.applyAction(t,ctx);
                break;
            }
            case 14: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                // Register branches 14 to 18 call sendSync where the login branches call
                // sendBroadcastEvent. Branch 18, the passwordless register, reuses
                // AuthProvider.MWM just as 14 does.
                handler.resourceProvider.sendSync(scope, AuthProvider.MWM);
                handler.actionExecutor.applyAction((RegisterAction) target,ctx);
                break;
            }
            case 15: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendSync(scope, AuthProvider.APPLE);
                handler.actionExecutor.applyAction((RegisterAppleAction) target,ctx);
                break;
            }
            case 16: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendSync(scope, AuthProvider.FACEBOOK);
                handler.actionExecutor.applyAction((RegisterFacebookAction) target, ctx);
                break;
            }
            case 17: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendSync(scope, AuthProvider.GOOGLE);
                handler.actionExecutor.applyAction((RegisterGoogleAction) target,ctx);
                break;
            }
            case 18: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendSync(scope, AuthProvider.MWM);
                handler.actionExecutor.applyAction((RegisterWithoutPasswordAction) target, ctx);
                break;
            }
            case 19: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((RequestMagicLinkAction) target,ctx);
                break;
            }
            case 20: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.actionExecutor.applyAction((RequestOneTimeCodeAction) target,ctx);
                break;
            }
            case 21: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                ScreenOperation session = handler.resourceProvider.getOperation();
                FlowOperationInfo ops = handler.resourceProvider.buildRecord(session, scope);
                // The rating request is logged with 0L as its last argument before the action
                // runs.
                handler.resourceProvider.getAnalytics().logRatingRequested(session.placementInfo, ops, 0L);
                handler.actionExecutor.applyAction((RequestRatingAction) target,ctx);
                break;
            }
            case 22: {
                ViewRequest simpleAction = (ViewRequest)target;
                EmbeddedEventInfo kind = EmbeddedEventInfo.RETURN_TO_APP_BUTTON_CLICKED;
                // As in branch 3, the event kind is written into the target before applying it,
                // here RETURN_TO_APP_BUTTON_CLICKED. Unlike branch 3, this happens before the
                // context is built.
                simpleAction.kind = kind;
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                handler.screenState.trackReturnToApp(new PlacementInfo(handler.configProvider), handler.screenId);
                handler.actionExecutor.applyAction(simpleAction,ctx);
                break;
            }
            case 23: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                // Code-submission branches 23 and 24 each broadcast a provider value specific to
                // their code type before applying.
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.MWM_CONNECTION_CODE);
                handler.actionExecutor.applyAction((SubmitMagicLinkCodeAction) target,ctx);
                break;
            }
            case 24: {
                ActionRequest ctx = ActionBinder.createContext(handler, dispatcher);
                EventDetails scope = ctx.scopeResolver.scopeFor(ctx, UserRole.USER);
                handler.resourceProvider.sendBroadcastEvent(scope, AuthProvider.MWM_ONE_TIME_CODE);
                handler.actionExecutor.applyAction((SubmitOneTimeCodeAction) target,ctx);
                break;
            }
            case 25: {
                // Step and page branches build their context through
                // SimpleActionBinder.createContext. A handler that is another ActionBinder type
                // throws ClassCastException here.
                SimpleActionBinder binder = (SimpleActionBinder) handler;
                ActionRequest ctx = SimpleActionBinder.createContext(binder, dispatcher);
                binder.actionExecutor.applyAction((NextStepAction) target,ctx);
                break;
            }
            case 26: {
                SimpleActionBinder binder = (SimpleActionBinder) handler;
                ActionRequest ctx = SimpleActionBinder.createContext(binder, dispatcher);
                binder.actionExecutor.applyAction((PreviousStepAction) target,ctx);
                break;
            }
            default: {
                // Reached by 27 and by any other value outside 0 to 26, negative values included.
                SimpleActionBinder binder = (SimpleActionBinder) handler;
                ActionRequest ctx = SimpleActionBinder.createContext(binder, dispatcher);
                binder.actionExecutor.applyAction((NextPageAction) target,ctx);
                break;
            }
        }
        // Example: a click handled at uptime 10000 sets this to 10000. A click at 10350 is then
        // dropped (350 <= 400), and one at 10401 runs. If a branch throws, this line is skipped
        // and lastClickTime keeps its earlier value.
        lastClickTime = currentTime;
    }
}
