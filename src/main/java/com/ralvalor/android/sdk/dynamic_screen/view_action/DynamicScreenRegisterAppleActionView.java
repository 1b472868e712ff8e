/*
 * Builds a RegisterAppleAction from a layout element. The constructors read a target resource id,
 * a terms checkbox resource id and an inverse flag from the RegisterAppleActionView styled
 * attributes, and the setters may replace each value. onFinishInflate passes the three values,
 * together with next-action candidates and a filter taken from the child views, to the action.
 * getAction returns that action, or logs an error and returns null if inflation has not finished.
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
import unnamed.RegisterAppleAction;
import unnamed.Styleable;

public class DynamicScreenRegisterAppleActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate; getAction reports an error while it is null.
     */
    private RegisterAppleAction action;

    private int targetResId;

    private int termsAcceptanceCheckboxResId;

    private boolean termsAcceptanceCheckboxInverse;

    /**
     * Holds the same strings as the matching constants in DynamicScreenRegisterActionView.
     */
    public static final String ds_registerAppleActionTermsAcceptanceCheckbox = "ds_termsAcceptanceCheckbox";
    public static final String ds_registerAppleActionTermsAcceptanceCheckboxInverse =
            "ds_termsAcceptanceCheckboxInverse";
    public static final String ds_registerAppleActionTarget = "ds_target";

    public DynamicScreenRegisterAppleActionView(final Context context) {
        super(context);
        extractAttrs(context, null, 0);
    }

    public DynamicScreenRegisterAppleActionView(final Context context,
                                                final AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs, 0);
    }

    public DynamicScreenRegisterAppleActionView(final Context context,
                                                final AttributeSet attrs,
                                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs, defStyleAttr);
    }

    private void extractAttrs(final Context context,
                              final AttributeSet attrs,
                              final int defStyleAttr) {
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RegisterAppleActionView,
                defStyleAttr, 0);

        // Absent attributes give 0 for both ids and false for the flag.
        targetResId = a.getResourceId(0, 0);
        termsAcceptanceCheckboxResId = a.getResourceId(1, 0);
        termsAcceptanceCheckboxInverse = a.getBoolean(2, false);

        a.recycle();
    }

    /**
     * Lays out nothing; child views only feed the candidates and filter.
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

        // Captures the three fields at inflation time; setter calls made afterwards do not change
        // this action.
        action = new RegisterAppleAction(targetResId,
                termsAcceptanceCheckboxResId,
                termsAcceptanceCheckboxInverse,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));

    }

    /**
     * Takes a resource id and only matters before onFinishInflate.
     */
    public void setTermsAcceptanceCheckboxResId(int termsAcceptanceCheckboxResId) {
        this.termsAcceptanceCheckboxResId = termsAcceptanceCheckboxResId;
    }

    public void setTermsAcceptanceCheckboxInverse(boolean termsAcceptanceCheckboxInverse) {
        this.termsAcceptanceCheckboxInverse = termsAcceptanceCheckboxInverse;
    }

    /**
     * Must be called before onFinishInflate to affect the built action.
     */
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
