/*
 * Assembles a LoginAction from an inflated view group. The constructor reads three resource ids
 * from attributes: the target, the email field and the password field. onFinishInflate combines
 * them with the next-action candidates and filter derived from the collected child views. Until
 * that call, getAction logs and returns null, and onLayout never places the children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.LoginAction;

import java.util.List;

import unnamed.DebugLog;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenLoginActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_loginActionEmail = "ds_loginActionEmail";
    public static final String ds_loginActionPassword = "ds_loginActionPassword";
    public static final String ds_loginActionTarget = "ds_target";

    private int emailResId;
    private int passwordResId;
    private int targetResId;
    private LoginAction action;

    public DynamicScreenLoginActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenLoginActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenLoginActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.LoginActionView,
                defStyleAttr,
                0
        );

        // Index 2 is the target, 0 the email and 1 the password. Each absent id becomes 0.
        targetResId = typedArray.getResourceId(2, 0);
        emailResId = typedArray.getResourceId(0, 0);
        passwordResId = typedArray.getResourceId(1, 0);

        // Recycling follows the three reads, since the pooled array must not be used once
        // returned.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        } else {
            DebugLog.log("getAction should be called after inflate");
            return null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);

        // Email and password are passed as resource ids rather than text, in the order target,
        // email, password. They are taken from the fields at this moment.
        action = new LoginAction(
                targetResId,
                emailResId,
                passwordResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Takes a resource id and stores it as emailResId. It must run before onFinishInflate to reach
     * the action.
     */
    public void setEmail(int email) {
        this.emailResId = email;
    }

    /**
     * Stores a resource id as passwordResId, with the same timing rule as setEmail.
     */
    public void setPassword(int password) {
        this.passwordResId = password;
    }
}
