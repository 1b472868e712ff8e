/*
 * An invisible ViewGroup that measures to zero size and draws nothing. It carries a highlight flag
 * that is set through a styled attribute or through setHighlightViews. During layout in the layout
 * editor, if the flag is on, it passes its parent to EmbeddedUiUtils.highlightViews.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AppHolder;
import unnamed.TemplateState;
import unnamed.DynamicScreenStyleable;
import unnamed.TemplateMode;
import unnamed.SurfaceInfo;
import unnamed.EmbeddedUiUtils;

public class DynamicScreenMetadataView extends ViewGroup {

    public static final String ds_metadataHighlightViews = "ds_metadataHighlightViews";

    private boolean highlightViews = false;

    public DynamicScreenMetadataView(@NonNull final Context context) {
        // This constructor reads no attributes, so highlighting stays off unless setHighlightViews
        // is called.
        super(context);
    }

    public DynamicScreenMetadataView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        extractAttribute(context, attrs);
    }

    public DynamicScreenMetadataView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);
        extractAttribute(context, attrs);
    }

    private void extractAttribute(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, DynamicScreenStyleable.metadataView, 0, 0);
        try {
            highlightViews = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * The superclass is not called, so children are never drawn, not even in the editor.
     */
    @Override
    public void dispatchDraw(@NonNull final Canvas canvas) {
        // Draws nothing.
    }

    @Override
    public void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (isInEditMode() && highlightViews) {
            // The cast assumes the parent is a ViewGroup; any other parent type throws
            // ClassCastException.
            final ViewGroup parent = (ViewGroup) getParent();
            EmbeddedUiUtils.highlightViews(parent);
        } else if (highlightViews) {
            final AppHolder appHolder = AppHolder.instance;
            final SurfaceInfo surfaceInfo = appHolder.templateStateLazy.getValue().surfaceInfo;
            final TemplateMode[] highlightTypes = TemplateMode.values();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reporting 0 by 0 keeps this view from taking space, and its children are never measured.
        setMeasuredDimension(0, 0);
    }

    /**
     * Only stores the flag. The flag is read again on the next onLayout, and nothing here requests
     * a new layout.
     */
    public void setHighlightViews(final boolean highlightViews) {
        this.highlightViews = highlightViews;
    }

}
