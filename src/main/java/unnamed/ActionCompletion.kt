/*
 * Each of the four entry points is called once the flow behind the action answers: the executor's
 * pending permission callback calls onPermissionsResult, and the purchase or account flow calls
 * onStarted, onResult or onCanceled. Every result path first turns the loader off or clears the
 * pending callback, then tells the action's own callback and reports to the app's event listener
 * through executor.reportOperation under the request and this scope's role. Only then does it
 * decide whether the filtered child actions go back to the executor: by the action's condition for
 * permissions, on success only for purchases and account requests, and never on cancel.
 */
package unnamed

import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginFacebookAction
import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction
import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction
import com.ralvalor.android.sdk.dynamic_screen.action.RequestOneTimeCodeAction
import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction

/**
 * Finishes an action whose result comes later: a permission request (kind 5), a purchase (kind 3)
 * or an account request (kinds 4, 6, 7). The loader goes off, the action's own callback hears the
 * result, and the filtered next actions run when the result allows it.
 */
class ActionCompletion(
    private val executor: ActionExecutor,
    private val scope: UserScope,
    private val request: ActionRequest,
    private val action: ViewAction,
    private val kind: Int,
) {
    /**
     * Same as the primary constructor with the action and scope arguments swapped; nothing else
     * differs.
     */
    constructor(executor: ActionExecutor, action: ViewAction, scope: UserScope, request: ActionRequest, kind: Int) :
        this(executor, scope, request, action, kind)

    /** Kind 5: granted is true when every requested permission was granted. */
    fun onPermissionsResult(permissions: List<String>, granted: Boolean) {
        // The cast throws ClassCastException for any other action, so only kind 5 completions may
        // call this method.
        val permissionAction = action as PermissionAction
        // Clearing the slot first means a later result with the same request code finds no
        // callback and cannot finish this action a second time.
        executor.pendingPermissionCallback.callback = null
        permissionAction.resultCallback(granted)
        // Both events carry the requested permission names, so the listener learns which
        // permissions were involved, not only the outcome.
        executor.reportOperation(request, scope.role) { l, p, o -> if (granted) l.onPermissionRequestSucceeded(p, o, permissions) else l.onPermissionRequestFailed(p, o, permissions) }
        // Example: condition PERMISSION_DENIED with granted false gives runNext true; an action
        // with no condition never runs its next actions.
        val runNext = when (permissionAction.condition) {
            ExecuteNextActionsCondition.PERMISSION_GRANTED -> granted
            ExecuteNextActionsCondition.PERMISSION_DENIED -> !granted
            ExecuteNextActionsCondition.ALWAYS -> true
            null -> false
        }
        if (runNext) {
            runNextActions()
        }
    }

    /** Kind 3: the purchase started; [event] is the executor's record of it. */
    fun onStarted(event: FlowOperationInfo) =
        executor.eventBuilder.analytics.report(executor.eventBuilder.operation.placementInfo, event) { l, p, o -> l.onBuyStarted(p, o, (action as PurchaseAction).productId) }

    /**
     * Non-purchase actions skip both purchase steps, since the safe casts give null, and go
     * straight to the account result.
     */
    fun onResult(success: Boolean) {
        executor.screenState.setLoading(false)
        (action as? PurchaseAction)?.completion?.let { if (success) it.succeeded() else it.failed() }
        (action as? PurchaseAction)?.let { a -> executor.reportOperation(request, scope.role) { l, p, o -> if (success) l.onBuySucceeded(p, o, a.productId) else l.onBuyFailed(p, o, a.productId) } }
        // Actions that are neither purchases nor account actions pass through deliverAccountResult
        // with no effect.
        deliverAccountResult(success)
        // A failed purchase or sign-in stops the chain here; the next actions run only on success.
        if (success) {
            runNextActions()
        }
    }

    /**
     * A cancel is reported like a failure: onBuyFailed for purchases and false for account
     * actions, and the next actions never run.
     */
    fun onCanceled() {
        executor.screenState.setLoading(false)
        (action as? PurchaseAction)?.completion?.canceled()
        (action as? PurchaseAction)?.let { a -> executor.reportOperation(request, scope.role) { l, p, o -> l.onBuyFailed(p, o, a.productId) } }
        deliverAccountResult(false)
    }

    /** An account action hands its result to its resultTransform (the web bridge answers the page with it). */
    private fun deliverAccountResult(success: Boolean) {
        // The event listener is told before the action's resultTransform runs.
        reportAccountResult(success)
        // The when is a statement, so action types not listed fall through without any call.
        when (val a = action) {
            is LoginAction -> a.resultTransform(success)
            is LoginAppleAction -> a.resultTransform(success)
            is LoginFacebookAction -> a.resultTransform(success)
            is LoginGoogleAction -> a.resultTransform(success)
            is RegisterAction -> a.resultTransform(success)
            is RequestOneTimeCodeAction -> a.resultTransform(success)
            is SubmitOneTimeCodeAction -> a.resultTransform(success)
            is ForgetPasswordAction -> a.resultTransform(success)
        }
    }

    /** Tells the app's event listener how the sign-in or registration (with its provider) ended. */
    private fun reportAccountResult(success: Boolean) {
        // Example: RegisterAppleAction gives (true, APPLE), which leads to onRegisterSucceeded or
        // onRegisterFailed with APPLE; any unlisted action returns here and reports nothing.
        val (register, provider) = when (action) {
            is LoginAction -> false to AuthProvider.MWM
            is LoginAppleAction -> false to AuthProvider.APPLE
            is LoginFacebookAction -> false to AuthProvider.FACEBOOK
            is LoginGoogleAction -> false to AuthProvider.GOOGLE
            is SubmitMagicLinkCodeAction -> false to AuthProvider.MWM_CONNECTION_CODE
            is SubmitOneTimeCodeAction -> false to AuthProvider.MWM_ONE_TIME_CODE
            is RegisterAction, is RegisterWithoutPasswordAction -> true to AuthProvider.MWM
            is RegisterAppleAction -> true to AuthProvider.APPLE
            is RegisterFacebookAction -> true to AuthProvider.FACEBOOK
            is RegisterGoogleAction -> true to AuthProvider.GOOGLE
            else -> return
        }
        executor.reportOperation(request, scope.role) { l, p, o ->
            if (register) { if (success) l.onRegisterSucceeded(p, o, provider) else l.onRegisterFailed(p, o, provider) }
            else if (success) l.onLoginSucceeded(p, o, provider) else l.onLoginFailed(p, o, provider)
        }
    }

    private fun runNextActions() {
        // Only candidates the resolver allows are handed on, together with the same request, so
        // they run under this run's chain id.
        executor.applyChildActions(action, executor.actionResolver.filterAllowed(action.childActions), request)
    }
}

/** The permission request waiting for its result (request code 4243). */
class PendingPermissionCallback {
    /**
     * Set by the executor while a request is waiting; null when there is none.
     */
    @JvmField var callback: ActionCompletion? = null

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results carrying any other request code are ignored.
        if (requestCode == REQUEST_CODE) {
            // Granted needs at least one result and every result equal to 0, the platform's
            // granted value; an empty array counts as denied, and [0, -1] gives false.
            callback?.onPermissionsResult(permissions.toList(), grantResults.isNotEmpty() && grantResults.all { it == 0 })
        }
    }

    private companion object {
        /**
         * The code a result must carry to reach the callback.
         */
        const val REQUEST_CODE = 4243
    }
}
