/*
 * Turns one target resource id, from XML or setTargetResId, into a ShowPasswordAction. The action
 * is built when inflation ends, together with the next-action candidates and filter collected from
 * the child views. getAction returns null, after logging, until onFinishInflate has run. The view
 * positions none of its children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Filter;
import unnamed.DebugLog;
import unnamed.Action;
import unnamed.StyleableAttributes;
import unnamed.ShowPasswordAction;

public class DynamicScreenShowPasswordActionView extends ViewGroup implements DynamicScreenActionView {

    /**
     * Shares the "ds_target" text with the target keys of the sibling action views.
     */
    public final static String ds_showPasswordActionTarget = "ds_target";

    private int targetResId;

    /**
     * Null until onFinishInflate creates it.
     */
    private ShowPasswordAction action;

    public DynamicScreenShowPasswordActionView(Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenShowPasswordActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenShowPasswordActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    // Read XML file to load default values
    private void extractAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.ShowPasswordActionView, defStyleAttr, 0);
        // Index 0 of the ShowPasswordActionView styleable array; 0 is used when the attribute is
        // absent.
        targetResId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
    }

    /**
     * Must be called before onFinishInflate, because the action copies the id when it is built and
     * is never rebuilt.
     */
    public void setTargetResId(int newTargetResId) {
        targetResId = newTargetResId;
    }

    // Action creation
    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        }
        DebugLog.log("getAction should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        int newTargetResId = targetResId;
        List<Action> nextActionCandidate = DynamicScreenActionViewUtils.extractNextActionCandidates(children);
        Filter filter = DynamicScreenActionViewUtils.extractFilter(children);
        // Created exactly once per inflation; later field changes are not reflected.
        action = new ShowPasswordAction(newTargetResId, nextActionCandidate, filter);
    }

    /**
     * Children are not laid out; they exist only to be read by collectChildren.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) { /* Do not layout children */ }
}
