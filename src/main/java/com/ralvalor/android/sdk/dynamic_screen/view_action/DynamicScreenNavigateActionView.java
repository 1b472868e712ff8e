/*
 * Builds a CloseScreenAction from an inflated view group, carrying a target resource id and a
 * navigation target string. The constructor reads the target and picks the navigation target from
 * a current attribute or, failing that, a deprecated one. onFinishInflate then combines both with
 * the next-action candidates and filter from the collected children. getAction returns null with a
 * log until that has happened, and onLayout positions nothing.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.DebugLog;
import unnamed.CloseScreenAction;
import unnamed.Action;
import unnamed.Styleable;

public class DynamicScreenNavigateActionView extends ViewGroup implements DynamicScreenActionView {

    public static final String ds_navigateActionTarget = "ds_target";
    public static final String ds_navigateActionNavigationTarget = "ds_navigateActionNavigationTarget";
    @Deprecated public static final String ds_navigateActionScreenName = "ds_navigateActionScreenName";

    private int targetResId;
    private CloseScreenAction action;
    /**
     * Stays null when neither navigation attribute is given and no setter runs, and it reaches the
     * action as null.
     */
    private String navigationTarget;

    public DynamicScreenNavigateActionView(Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenNavigateActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenNavigateActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                Styleable.NavigateActionView,
                defStyleAttr,
                0
        );

        // Index 2 is the target, 0 the current navigation target and 1 the deprecated screen name.
        // The target's fallback is the field's value, 0 at construction.
        targetResId = typedArray.getResourceId(2, targetResId);
        String navigateActionNavigationTarget = typedArray.getString(0);
        // Falls back to the deprecated screen name attribute
        String navigateActionScreenName = typedArray.getString(1);

        // The current attribute wins. With values "home" and "main" the result is "home". With
        // only the deprecated "main" it is "main". With neither, the field keeps its previous
        // value.
        if (navigateActionNavigationTarget != null) {
            navigationTarget = navigateActionNavigationTarget;
        } else if (navigateActionScreenName != null) {
            navigationTarget = navigateActionScreenName;
        }

        // Recycled after both string reads because the array returns to a shared pool.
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
    public void onLayout(boolean changed, int left, int top, int right, int bottom) { }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        List<View> children = DynamicScreenActionViewUtils.collectChildren(this);

        // The resolved navigationTarget and targetResId are captured here, so setters called after
        // inflation do not change the action.
        action = new CloseScreenAction(
                targetResId,
                navigationTarget,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children)
        );
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Overrides whichever attribute was chosen, provided it runs before onFinishInflate.
     */
    public void setNavigationTarget(String navigationTarget) {
        this.navigationTarget = navigationTarget;
    }
}
