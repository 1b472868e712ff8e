/*
 * Builds a SubmitOneTimeCodeAction from three resource ids (target, code and email), read from XML
 * attributes or set through setters before inflation. The constructors fill the ids, with 0 when
 * an attribute is absent. onFinishInflate then packs them with the next-action candidates and
 * filter drawn from the child views. getAction returns that action, or logs and returns null if
 * called earlier. Children are never positioned.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.SubmitOneTimeCodeAction;

import java.util.List;

import unnamed.Filter;
import unnamed.DebugLog;
import unnamed.Action;
import unnamed.StyleableAttributes;

public class DynamicScreenSubmitOneTimeCodeActionView extends ViewGroup implements DynamicScreenActionView {

    public final static String ds_submitOneTimeCodeActionTarget = "ds_target";

    /**
     * Key text for the email attribute; the target key shares "ds_target" with the other action
     * views.
     */
    public final static String ds_submitOnetimeCodeActionEmail = "ds_submitOnetimeCodeActionEmail";

    public final static String ds_submitOnetimeCodeActionCode = "ds_submitOnetimeCodeActionCode";

    private int targetResId;
    private int codeResId;
    private int emailResId;
    /**
     * Null until onFinishInflate creates it.
     */
    private SubmitOneTimeCodeAction action;

    public DynamicScreenSubmitOneTimeCodeActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenSubmitOneTimeCodeActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenSubmitOneTimeCodeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.SubmitOneTimeCodeActionView, defStyleAttr, 0);
        // Styleable indices: 2 is read as the target, 0 as the code and 1 as the email, each
        // defaulting to 0.
        targetResId = styledAttributes.getResourceId(2, 0);
        codeResId = styledAttributes.getResourceId(0, 0);
        emailResId = styledAttributes.getResourceId(1, 0);
        styledAttributes.recycle();
    }

    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    /**
     * Stores the given int as codeResId, the value passed to the action as its code id.
     */
    public void setCode(int newCode) {
        codeResId = newCode;
    }

    /**
     * Stores the given int as emailResId; like the other setters it is ignored by an action that
     * is already built.
     */
    public void setEmail(int newEmail) {
        emailResId = newEmail;
    }

    // Action creation
    @Override
    public Action getAction() {
        // Returns null before inflation has finished.
        if (action != null) {
            return action;
        }
        DebugLog.log("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> subViews = DynamicScreenActionViewUtils.collectChildren(this);
        List<Action> nextActionCandidates = DynamicScreenActionViewUtils.extractNextActionCandidates(subViews);
        Filter nextActionFilter = DynamicScreenActionViewUtils.extractFilter(subViews);
        // The argument order is target, code, email, then next actions and filter, matching the
        // fields read above.
        action = new SubmitOneTimeCodeAction(targetResId, codeResId, emailResId, nextActionCandidates, nextActionFilter);
    }

    /**
     * Children are not laid out; they are only inspected for next actions and a filter.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
