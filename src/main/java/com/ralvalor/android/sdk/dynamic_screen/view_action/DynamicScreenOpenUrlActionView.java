/*
 * Builds an OpenUrlAction from a layout element. The view is marked as drawing nothing, and it
 * reads a target resource id and a url from the OpenUrlActionView styled attributes; the setters
 * may replace both. onFinishInflate passes them, together with next-action candidates and a filter
 * from the child views, to the action. getAction returns that action, or logs an error and returns
 * null before inflation.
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
import unnamed.OpenUrlAction;
import unnamed.Styleable;

public class DynamicScreenOpenUrlActionView
        extends ViewGroup
        implements DynamicScreenActionView {

    /**
     * Null until onFinishInflate runs.
     */
    private OpenUrlAction action;

    private int targetResId;

    private String url;

    public static final String ds_openUrlActionTarget = "ds_target";
    public static final String ds_openUrlActionUrl = "ds_openUrlActionUrl";

    public DynamicScreenOpenUrlActionView(final Context context) {
        super(context);
        init(context, null);
    }

    public DynamicScreenOpenUrlActionView(final Context context,
                                          final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DynamicScreenOpenUrlActionView(final Context context,
                                          final AttributeSet attrs,
                                          final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context,
                      final AttributeSet attrs) {
        // Tells the framework this view draws nothing, so its onDraw can be skipped.
        setWillNotDraw(true);
        extractAttrs(context, attrs);
    }

    private void extractAttrs(final Context context,
                              final AttributeSet attrs) {
        // Both default style arguments are 0, so the constructor's defStyleAttr does not affect
        // these values.
        final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.OpenUrlActionView,
                0, 0);
        try {
            // A missing target gives 0 and a missing url gives null; the null url is passed to
            // OpenUrlAction as is.
            targetResId = a.getResourceId(1, 0);
            url = a.getString(0);
        } finally {
            a.recycle();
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
        DebugLog.error("get Action should be called after inflate");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final List<View> children = DynamicScreenActionViewUtils.collectChildren(this);
        // Captures url and targetResId at inflation time; setter calls made later do not reach the
        // action.
        action = new OpenUrlAction(targetResId,
                url,
                DynamicScreenActionViewUtils.extractNextActionCandidates(children),
                DynamicScreenActionViewUtils.extractFilter(children));
    }

    /**
     * Takes effect only if called before onFinishInflate builds the action.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }
}
