/*
 * Builds a PreviousStepAction from a layout element. The constructors read a target resource id
 * from the PreviousStepActionView styled attributes, and setTargetResId may replace it.
 * onFinishInflate combines that id with next-action candidates and a filter taken from the child
 * views. getAction returns the built action, or logs an error and returns null if called before
 * inflation finishes.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Action;
import unnamed.DebugLog;
import unnamed.PreviousStepAction;
import unnamed.Styleable;

public class DynamicScreenPreviousStepActionView
        extends ViewGroup
        implements DynamicScreenActionView{

    /**
     * Null until onFinishInflate runs.
     */
    private PreviousStepAction action;

    private int targetResId;

    public static final String ds_previousStepActionTarget = "ds_target";

    public DynamicScreenPreviousStepActionView(final Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenPreviousStepActionView(final Context context,
                                               final AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenPreviousStepActionView(final Context context,
                                               final AttributeSet attrs,
                                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(final Context context,
                                   final AttributeSet attrs,
                                   final int defStyle) {
        /*
        Retrieve styled attributes from XML.
         */
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PreviousStepActionView,
                defStyle, 0);
        // A missing target attribute gives 0.
        targetResId = a.getResourceId(0, 0);

        /*
        Tidy up
         */
        a.recycle();
    }

    /**
     * Children are never positioned; they are only read as data when the action is built.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t,
                         final int r, final int b) {
    }

    /**
     * Returns null with an error log when the view was created without inflation finishing.
     */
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
        // Captures targetResId at this moment; a later setTargetResId does not change the action.
        action = new PreviousStepAction(targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    /**
     * Only affects the action if called before onFinishInflate.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
