/*
 * Builds a ReadVideoAction from a layout element. The constructors read a target resource id from
 * the ReadVideoActionView styled attributes, and setTargetResId may replace it. onFinishInflate
 * combines the id with next-action candidates and a filter taken from the child views. getAction
 * returns that action, or logs an error and returns null before inflation finishes.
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
import unnamed.ReadVideoAction;
import unnamed.Styleable;

public class DynamicScreenReadVideoActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate runs.
     */
    private ReadVideoAction action;

    private int targetResId;

    public static final String ds_readVideoActionTarget = "ds_target";

    public DynamicScreenReadVideoActionView(final Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenReadVideoActionView(final Context context,
                                            final AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenReadVideoActionView(final Context context,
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
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ReadVideoActionView,
                defStyle, 0);
        // A missing target attribute gives 0.
        targetResId = a.getResourceId(0, 0);

        /*
        Tidy up
         */
        a.recycle();
    }

    /**
     * Lays out nothing; child views exist only to supply candidates and a filter.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t,
                         final int r, final int b) {
    }

    /**
     * A null result means onFinishInflate has not run yet.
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
        // Built once from the current targetResId; later setter calls do not reach it.
        action = new ReadVideoAction(targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    /**
     * Must be called before onFinishInflate to affect the action.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
