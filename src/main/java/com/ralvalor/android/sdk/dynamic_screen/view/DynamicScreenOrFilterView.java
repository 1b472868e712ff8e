/*
 * Groups filter views in XML. When inflation finishes, it collects the filters of its children
 * through FilterUtils.collectChildren and combines them into one OrFilter, which getFilter
 * returns. The view itself never draws and never positions its children.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.DebugLog;
import unnamed.Filter;
import unnamed.FilterUtils;
import unnamed.OrFilter;

public class DynamicScreenOrFilterView extends ViewGroup implements DynamicScreenFilterView {

    // Initialized on inflate end.
    private OrFilter orFilter;

    public DynamicScreenOrFilterView(@NonNull final Context context) {
        super(context);
        initialize();
    }

    public DynamicScreenOrFilterView(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public DynamicScreenOrFilterView(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initialize();
    }

    public DynamicScreenOrFilterView(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr, final int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // Marks the view as one that does not draw, so the framework can skip its onDraw.
        setWillNotDraw(true);
    }

    @Override
    public OrFilter getFilter() {
        // Before onFinishInflate has run, for example when the view is built in code rather than
        // inflated, there is no filter, so this logs a message and returns null.
        if (orFilter != null) {
            return orFilter;
        }
        DebugLog.log("Cannot provide filter until inflate is finished.");
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The superclass call runs first. The children's filters are collected only once, here, so
        // children added or removed later do not change the filter.
        final ArrayList<Filter> subFilters = FilterUtils.collectChildren(this);
        orFilter = new OrFilter(subFilters);
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Children are not laid out.
    }
}
