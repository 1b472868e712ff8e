/*
 * A mutable holder pairing a forget-password action with its executor and a callback.
 */
package unnamed;

import com.ralvalor.android.sdk.dynamic_screen.action.ForgetPasswordAction;

public class PendingAction {
    public ForgetPasswordAction action;
    public ActionExecutor executor;
    public Object callback;
}
