package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalor.stems.R;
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
    public static final String ds_injectBillingTextTarget = "ds_target";
    public static final String ds_injectBillingTextProductId = "ds_injectBillingTextProductId";
    public static final String ds_injectBillingTextInterval = "ds_injectBillingTextInterval";
    public static final String ds_injectBillingTextLocale = "ds_injectBillingTextLocale";
    public static final String ds_injectBillingTextFormat = "ds_injectBillingTextFormat";

    private InjectBillingTextAction action;
    private int targetResId;
    private String productId;
    private String interval;
    private String locale;
    private Integer format;

    public DynamicScreenInjectBillingTextActionView(final Context context) {
        super(context);
        extractAttrs(context, null);
    }

    public DynamicScreenInjectBillingTextActionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        extractAttrs(context, attrs);
    }

    private void extractAttrs(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DynamicScreenInjectBillingTextActionView, 0, 0);
        targetResId = a.getResourceId(R.styleable.DynamicScreenInjectBillingTextActionView_ds_target, 0);
        productId = a.getString(R.styleable.DynamicScreenInjectBillingTextActionView_ds_injectBillingTextProductId);
        interval = a.getString(R.styleable.DynamicScreenInjectBillingTextActionView_ds_injectBillingTextInterval);
        locale = a.getString(R.styleable.DynamicScreenInjectBillingTextActionView_ds_injectBillingTextLocale);
        if (a.hasValue(R.styleable.DynamicScreenInjectBillingTextActionView_ds_injectBillingTextFormat)) {
            format = a.getInt(R.styleable.DynamicScreenInjectBillingTextActionView_ds_injectBillingTextFormat, 0);
        }
        a.recycle();
    }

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
        if (productId == null || interval == null) {
            return;
        }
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
