/*
 * Builds a PermissionAction from a layout element. The constructors read a target id, a
 * "|"-separated list of permission names and an integer condition from the PermissionActionView
 * styled attributes. The integer is turned into an ExecuteNextActionsCondition. The setters can
 * replace the names, or the condition by name or digit string. onFinishInflate combines these with
 * next-action candidates, a filter from the child views and a fixed ScreenRoute. getAction returns
 * the action, or logs an error and returns null before inflation.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Action;
import unnamed.BundleLogger;
import java.util.Objects;
import unnamed.DebugLog;
import unnamed.ExecuteNextActionsCondition;
import unnamed.PermissionAction;
import unnamed.ScreenRoute;
import unnamed.Styleable;

public class DynamicScreenPermissionActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate; getAction reports an error while it is null.
     */
    private PermissionAction action;

    private int targetResId;

    /**
     * Never null after construction: an absent attribute becomes an empty list.
     */
    private List<String> permissionNames;

    /**
     * Can be null when an unknown integer or name was supplied.
     */
    private ExecuteNextActionsCondition executeNextActionsCondition;

    public static final String ds_permissionActionTarget = "ds_target";
    public static final String ds_permissionNames = "ds_permissionNames";
    public static final String ds_permissionExecuteNextActionsCondition =
            "ds_permissionExecuteNextActionsCondition";

    public DynamicScreenPermissionActionView(final Context context) {
        super(context);
        extractAttributes(context, null, 0);
    }

    public DynamicScreenPermissionActionView(final Context context,
                                             final AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public DynamicScreenPermissionActionView(final Context context,
                                             final AttributeSet attrs,
                                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttributes(context, attrs, defStyleAttr);
    }

    private void extractAttributes(final Context context,
                                   final AttributeSet attrs,
                                   final int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PermissionActionView,
                defStyle, 0);
        targetResId = a.getResourceId(2, 0);
        // A missing names attribute yields null here, which splitPermissionNames turns into an
        // empty list.
        permissionNames = splitPermissionNames(a.getString(1));
        // Defaults to 1 when the attribute is absent, which maps to PERMISSION_GRANTED.
        final int executeNextActionsConditionInt = a.getInt(0, 1);
        executeNextActionsCondition = createExecuteNextActionsCondition(executeNextActionsConditionInt);
        a.recycle();
    }

    /**
     * Splits on a literal "|": "a|b|" gives [a, b] because trailing empty parts are dropped, while
     * "" gives a single empty string.
     */
    private List<String> splitPermissionNames(final String permissionNames) {
        if (permissionNames == null) {
            return Collections.emptyList();
        } else {
            // Arrays.asList returns a fixed-size list, and the null branch returns an immutable
            // empty list, so callers cannot add names to either.
            return Arrays.asList(permissionNames.split("\\|"));
        }
    }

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
        // The condition may be null here, and the route is always ScreenRoute(29) for this view.
        action = new PermissionAction(targetResId,
                permissionNames,
                executeNextActionsCondition,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children),
                new ScreenRoute(29));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Throws NullPointerException on null, unlike the XML path, which maps a missing value to an
     * empty list.
     */
    public void setPermissionNames(final String permissionNames) {
        Objects.requireNonNull(permissionNames);
        this.permissionNames = splitPermissionNames(permissionNames);
    }

    /**
     * Passing null throws NullPointerException from the string switch; an unknown name logs an
     * error and stores null.
     */
    public void setPermissionExecuteNextActionsConditionString(final String executeNextActionsCondition) {
        this.executeNextActionsCondition = createExecuteNextActionsCondition(executeNextActionsCondition);
    }

    /**
     * Accepts the symbolic name or its digit, so both "val_always" and "3" give ALWAYS; matching
     * is case-sensitive.
     */
    private ExecuteNextActionsCondition createExecuteNextActionsCondition(final String executeNextActionsConditionName) {
        switch (executeNextActionsConditionName) {
            case "val_permission_granted":
            case "1":
                return ExecuteNextActionsCondition.PERMISSION_GRANTED;
            case "val_permission_denied":
            case "2":
                return ExecuteNextActionsCondition.PERMISSION_DENIED;
            case "val_always":
            case "3":
                return ExecuteNextActionsCondition.ALWAYS;
            default:
                DebugLog.error("Unknown value " + executeNextActionsConditionName);
                return null;
        }
    }

    /**
     * Used for the XML integer; any value other than 1, 2 or 3 is reported through BundleLogger
     * and yields null.
     */
    private ExecuteNextActionsCondition createExecuteNextActionsCondition(final int executeCondition) {
        switch (executeCondition) {
            case 1:
                return ExecuteNextActionsCondition.PERMISSION_GRANTED;
            case 2:
                return ExecuteNextActionsCondition.PERMISSION_DENIED;
            case 3:
                return ExecuteNextActionsCondition.ALWAYS;
        }
        BundleLogger.reportUnexpected();
        return null;
    }
}
