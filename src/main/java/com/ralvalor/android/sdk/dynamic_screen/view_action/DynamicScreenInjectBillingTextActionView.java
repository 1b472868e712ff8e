/*
 * The attribute setters store the configuration during inflation. onFinishInflate runs after the
 * children exist and builds the action once from these fields plus the children's next-action
 * candidates and filter. getAction returns that action, or logs and returns null if it was never
 * built.
 */
package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import unnamed.Action;
import unnamed.DebugLog;
import unnamed.InjectBillingTextAction;

/**
 * Holds no visible content: it turns its product, interval, locale and format into an
 * InjectBillingTextAction once inflation finishes. DynamicScreenInjectTextActionView embeds the
 * action of its first child of this kind.
 */
public class DynamicScreenInjectBillingTextActionView extends ViewGroup implements DynamicScreenActionView {

    private InjectBillingTextAction action;
    private int targetResId;
    private String productId;
    private String interval;
    private String locale;
    private Integer format;

    public DynamicScreenInjectBillingTextActionView(final Context context) {
        super(context);
    }

    public DynamicScreenInjectBillingTextActionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are never laid out or shown; they only supply configuration.
     */
    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
    }

    @Override
    public Action getAction() {
        if (action != null) {
            return action;
        }
        DebugLog.error("getAction should be called after inflate, with a product id and an interval");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A product id and an interval are both required; locale and format may stay null, and
        // targetResId stays 0 unless set.
        if (productId == null || interval == null) {
            return;
        }
        // The action is built here only, so setters called after inflation do not change it.
        final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        action = new InjectBillingTextAction(targetResId, productId, interval, locale, format,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setFormat(Integer format) {
        this.format = format;
    }
}
