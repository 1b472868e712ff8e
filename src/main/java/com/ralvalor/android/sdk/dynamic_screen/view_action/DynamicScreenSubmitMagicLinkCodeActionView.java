/*
 * Builds a SubmitMagicLinkCodeAction from two resource ids, a target and a code, taken from XML
 * attributes or setters. The constructors read both ids, with 0 when they are absent.
 * onFinishInflate then combines them with the next-action candidates and filter gathered from the
 * child views. getAction hands out that action, or null with a debug log if inflation has not
 * finished. The view never lays out its children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Filter;
import unnamed.SubmitMagicLinkCodeAction;
import unnamed.DebugLog;
import unnamed.Action;
import unnamed.StyleableAttributes;

public class DynamicScreenSubmitMagicLinkCodeActionView extends ViewGroup implements DynamicScreenActionView {

    public final static String ds_submitMagicLinkActionTarget = "ds_target";

    /**
     * Key text for the code attribute; the target key reuses the shared "ds_target" text.
     */
    public final static String ds_submitMagicLinkActionCode = "ds_submitMagicLinkActionCode";

    private int targetResId;
    private int codeResId;
    /**
     * Null until onFinishInflate assigns it.
     */
    private SubmitMagicLinkCodeAction action;

    public DynamicScreenSubmitMagicLinkCodeActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenSubmitMagicLinkCodeActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenSubmitMagicLinkCodeActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.SubmitMagicLinkCodeActionView, defStyleAttr, 0);
        // In the SubmitMagicLinkCodeActionView styleable array, index 1 is read as the target and
        // index 0 as the code; each falls back to 0.
        targetResId = styledAttributes.getResourceId(1, 0);
        codeResId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
    }

    /**
     * Both setters only change fields, so they matter only when called before inflation finishes.
     */
    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    public void setCodeResId(int newCodeResId) {
        codeResId = newCodeResId;
    }

    // Action creation
    @Override
    public Action getAction() {
        // A null return means onFinishInflate has not run yet.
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
        // Uses the ids as they stand at this moment; the action is not rebuilt if they change
        // later.
        action = new SubmitMagicLinkCodeAction(targetResId, codeResId, nextActionCandidates, nextActionFilter);
    }

    /**
     * No layout is done, so child views never get positions.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
