/*
 * Builds an OfferPremiumPassAction from a layout element. The constructors read only a target
 * resource id from the OfferPremiumPassActionView styled attributes, and setTargetResId may
 * replace it. onFinishInflate combines the id with next-action candidates and a filter collected
 * from the child views. getAction returns the built action, or logs an error and returns null
 * before inflation finishes.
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
import unnamed.OfferPremiumPassAction;
import unnamed.Styleable;

public class DynamicScreenOfferPremiumPassActionView
        extends ViewGroup
        implements DynamicScreenActionView{

    /**
     * Null until onFinishInflate; getAction treats null as "not inflated yet".
     */
    private OfferPremiumPassAction action;

    private int targetResId;

    public static final String ds_offerPremiumPassActionTarget = "ds_target";

    public DynamicScreenOfferPremiumPassActionView(final Context context) {
        super(context);
        extractAttrs(context, null);
    }

    public DynamicScreenOfferPremiumPassActionView(final Context context,
                                                   final AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs);
    }

    public DynamicScreenOfferPremiumPassActionView(final Context context,
                                                   final AttributeSet attrs,
                                                   final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        extractAttrs(context, attrs);
    }

    private void extractAttrs(final Context context,
                              final AttributeSet attrs) {
        // Both default style arguments are 0, so the defStyleAttr of the three-argument
        // constructor is not used here; values come only from attrs and the theme.
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.OfferPremiumPassActionView,
                0, 0);
        // The finally block recycles the TypedArray even if reading the id throws.
        try {
            // A missing target attribute gives 0.
            targetResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        }
        DebugLog.error("getAction should be called after inflate.");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        // Built once from the current targetResId; a setTargetResId call after inflation does not
        // change this action.
        action = new OfferPremiumPassAction(targetResId,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    /**
     * Children are never positioned; they only feed the candidates and filter above.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t,
                         final int r, final int b) {

    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

}
