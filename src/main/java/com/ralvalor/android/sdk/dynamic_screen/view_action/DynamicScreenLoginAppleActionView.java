/*
 * Builds a LoginAppleAction that holds a single target resource id plus the next-action candidates
 * and filter found among the collected children. The id comes from styled attributes in the
 * constructor or from setTargetResId. The action is created once in onFinishInflate and handed out
 * by getAction, which before then logs and returns null. The group never lays out its children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.android.sdk.dynamic_screen.action.LoginAppleAction;

import java.util.List;

import unnamed.DebugLog;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenLoginAppleActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_loginActionTarget = "ds_target";

    private int targetResId;
    private LoginAppleAction action;

    public DynamicScreenLoginAppleActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenLoginAppleActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenLoginAppleActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.LoginAppleActionView,
                defStyleAttr,
                0
        );

        // Only index 0 is read. A missing value gives 0.
        targetResId = typedArray.getResourceId(0, 0);

        // Recycled after its single read because the array is pooled.
        typedArray.recycle();
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        } else {
            DebugLog.log("getAction should be called after inflate");
            // Null means onFinishInflate has not run yet, for example on a view created in code.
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

        // The id is copied here, so setTargetResId after inflation no longer changes the action.
        action = new LoginAppleAction(
                targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
