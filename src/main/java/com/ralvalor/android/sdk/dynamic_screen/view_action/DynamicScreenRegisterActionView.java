/*
 * Builds a RegisterAction from a layout element. The constructors read resource ids for a target,
 * an email field, a password field and a terms checkbox, plus an inverse flag, from the
 * RegisterActionView styled attributes. Setters can replace each value. onFinishInflate passes all
 * five, with next-action candidates and a filter from the child views, to the action. getAction
 * returns the action, or logs an error and returns null before inflation finishes.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.RegisterAction;

import java.util.List;

import unnamed.Action;
import unnamed.DebugLog;
import unnamed.Styleable;

public class DynamicScreenRegisterActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate runs.
     */
    private RegisterAction action;

    private int targetResId;

    private int emailResId;

    private int passwordResId;

    private int termsAcceptanceCheckboxResId;

    private boolean termsAcceptanceCheckboxInverse;

    public static final String ds_registerActionEmail = "ds_registerActionEmail";
    public static final String ds_registerActionPassword = "ds_registerActionPassword";
    public static final String ds_registerActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerActionTermsAcceptanceCheckboxInverse =
            "ds_termsAcceptanceCheckboxInverse";
    public static final String ds_registerActionTarget = "ds_target";

    public DynamicScreenRegisterActionView(final Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenRegisterActionView(final Context context,
                                           final AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenRegisterActionView(final Context context,
                                           final AttributeSet attrs,
                                           final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(final Context context,
                              final AttributeSet attrs,
                              final int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RegisterActionView,
                defStyleAttr, 0);

        // Each getResourceId falls back to the field's current value, which during construction is
        // still its Java default, so absent attributes give 0 or false.
        targetResId = a.getResourceId(2, targetResId);
        emailResId = a.getResourceId(0, emailResId);
        passwordResId = a.getResourceId(1, passwordResId);
        termsAcceptanceCheckboxResId = a.getResourceId(3, termsAcceptanceCheckboxResId);
        termsAcceptanceCheckboxInverse = a.getBoolean(4, termsAcceptanceCheckboxInverse);

        // Recycled after all five reads; reading from the TypedArray after this point is not
        // allowed.
        a.recycle();
    }

    /**
     * Children are never positioned; they are only read when the action is built.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t,
                         final int r, final int b) {
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        }
        DebugLog.error("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);

        // Captures all five fields now, so setter calls after inflation do not reach the action.
        action = new RegisterAction(targetResId, emailResId, passwordResId,
                termsAcceptanceCheckboxResId, termsAcceptanceCheckboxInverse,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    /**
     * Takes a resource id, not an address, and matters only before onFinishInflate.
     */
    public void setEmail(int emailResId) {
        this.emailResId = emailResId;
    }

    /**
     * Takes a resource id; it matters only before onFinishInflate.
     */
    public void setPassword(int passwordResId) {
        this.passwordResId = passwordResId;
    }

    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    /**
     * Stored as given and passed unchanged to RegisterAction at inflation.
     */
    public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
        this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
