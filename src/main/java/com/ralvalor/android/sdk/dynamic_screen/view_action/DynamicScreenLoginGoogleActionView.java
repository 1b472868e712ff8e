/*
 * Yields a LoginGoogleAction holding a target resource id together with the next-action candidates
 * and filter from the collected children. The constructor reads the id from styled attributes.
 * onFinishInflate then freezes it into the action that getAction returns. Before that, getAction
 * logs and returns null, and onLayout leaves the children unplaced.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.LoginGoogleAction;

import java.util.List;

import unnamed.DebugLog;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenLoginGoogleActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_loginActionTarget = "ds_target";

    private int targetResId;
    private LoginGoogleAction action;

    public DynamicScreenLoginGoogleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenLoginGoogleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenLoginGoogleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.LoginGoogleActionView,
                defStyleAttr,
                0
        );

        // The fallback is the field's current value, which is still 0 during construction. A
        // missing attribute therefore also gives 0.
        targetResId = typedArray.getResourceId(0, targetResId);

        // Recycling returns the array to its pool, so this must stay after the read.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        } else {
            // Reached whenever getAction precedes onFinishInflate.
            DebugLog.log("getAction should be called after inflate");
            return null;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) { }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        // Copies targetResId now, so later setter calls leave this action unchanged.
        action = new LoginGoogleAction(
                targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
