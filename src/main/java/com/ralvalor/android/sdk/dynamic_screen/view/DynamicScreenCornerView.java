/*
 * Paints a plain view with a rounded-rectangle background: a fill color, a stroke, and either one
 * radius for all four corners or a separate radius for each corner. The constructor chain reads
 * the styled attributes once and then builds the first background. After that, every setter stores
 * its value and calls setViewBackground, which builds a new GradientDrawable, so the background
 * always matches the latest fields. The single uniform radius overrides the four per-corner radii
 * unless it still holds the Float.MIN_VALUE marker.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DynamicScreenStyleable;

public class DynamicScreenCornerView extends View {

    public static final String ds_cornerViewAll = "ds_cornerViewAll";
    public static final String ds_cornerViewTopLeft = "ds_cornerViewTopLeft";
    public static final String ds_cornerViewTopRight = "ds_cornerViewTopRight";
    public static final String ds_cornerViewBottomRight = "ds_cornerViewBottomRight";
    public static final String ds_cornerViewBottomLeft = "ds_cornerViewBottomLeft";
    public static final String ds_cornerViewBackgroundColor = "ds_cornerViewBackgroundColor";
    public static final String ds_cornerViewStrokeColor = "ds_cornerViewStrokeColor";
    public static final String ds_cornerViewStrokeWidth = "ds_cornerViewStrokeWidth";
    private static final int DEFAULT_CORNER = 0;
    private static final int DEFAULT_STROKE_SIZE = 0;

    private int backgroundColor = 0;
    /**
     * Uniform radius in pixels. While it holds any value other than Float.MIN_VALUE,
     * setViewBackground ignores the four per-corner fields below.
     */
    private float allCorner;
    private float topLeftCorner = DEFAULT_CORNER;
    private float topRightCorner = DEFAULT_CORNER;
    private float bottomRightCorner = DEFAULT_CORNER;
    private float bottomLeftCorner = DEFAULT_CORNER;
    private int strokeColor = 0;
    private float strokeWidth = DEFAULT_STROKE_SIZE;

    public DynamicScreenCornerView(@NonNull final Context context) {
        this(context, null);
    }

    public DynamicScreenCornerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicScreenCornerView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);

        // Attributes must be read before the first background is built. Until extractAttribute
        // runs, allCorner is 0 rather than the marker, so every corner would be drawn with radius
        // 0 whatever the per-corner fields hold.
        extractAttribute(context, attrs);
        setViewBackground();
    }

    private void extractAttribute(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, DynamicScreenStyleable.cornerView, 0, 0);
        try {
            backgroundColor = typedArray.getColor(1, 0);
            // Float.MIN_VALUE marks that no common corner radius was set
            allCorner = typedArray.getDimension(0, Float.MIN_VALUE);
            topLeftCorner = typedArray.getDimension(6, 0);
            topRightCorner = typedArray.getDimension(7, 0);
            bottomRightCorner = typedArray.getDimension(3, 0);
            bottomLeftCorner = typedArray.getDimension(2, 0);
            strokeColor = typedArray.getColor(4, 0);
            strokeWidth = typedArray.getDimension(5, 0);
        } finally {
            typedArray.recycle();
        }
    }

    @NonNull
    private static Drawable getCornerDrawable(float topLeft, float topRight, float bottomLeft, float bottomRight, int backgroundColor, int strokeColor, float strokeWidth) {

        // GradientDrawable expects an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left. The parameter list takes bottomLeft before
        // bottomRight, so callers must pass those two in that order. For example, topLeft 8,
        // topRight 8, bottomLeft 0, bottomRight 0 gives {8,8,8,8,0,0,0,0}, which rounds only the
        // top edge.
        final float[] corners = new float[]{
                topLeft,
                topLeft,
                topRight,
                topRight,
                bottomRight,
                bottomRight,
                bottomLeft,
                bottomLeft
        };

        final GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadii(corners);
        // The stroke width is truncated to whole pixels, so 2.7 becomes 2.
        shapeDrawable.setStroke((int) strokeWidth, strokeColor);
        shapeDrawable.setColor(backgroundColor);

        return shapeDrawable;
    }

    private static void setRoundBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    private void setViewBackground() {
        // Only an exact match with the marker selects the per-corner path. Any other uniform
        // value, including 0 from setCorner(0), gives all four corners that radius.
        final Drawable drawable = (allCorner == Float.MIN_VALUE) ? getCornerDrawable(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, backgroundColor, strokeColor, strokeWidth) : getCornerDrawable(allCorner, allCorner, allCorner, allCorner, backgroundColor, strokeColor, strokeWidth);
        setRoundBackground(this, drawable);
    }

    /**
     * Overridden so that a new color keeps the rounded shape and the stroke, instead of replacing
     * the background with a flat color.
     */
    @Override
    public void setBackgroundColor(@ColorInt final int color) {
        backgroundColor = color;
        setViewBackground();
    }

    /**
     * After this call allCorner holds a whole number, which can never equal Float.MIN_VALUE. From
     * then on the per-corner setters still update their fields, but they no longer change the
     * drawn shape.
     */
    public void setCorner(final int allCorner) {
        this.allCorner = allCorner;
        setViewBackground();
    }

    /**
     * The arguments run clockwise from top-left. They change the drawn shape only while allCorner
     * still holds the marker.
     */
    public void setCorner(final int topLeftCorner, final int topRightCorner, final int bottomRightCorner, final int bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomRightCorner = bottomRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        setViewBackground();
    }

    public void setCornerBottomLeft(final int bottomLeftCorner) {
        this.bottomLeftCorner = bottomLeftCorner;
        setViewBackground();
    }

    public void setCornerBottomRight(final int bottomRightCorner) {
        this.bottomRightCorner = bottomRightCorner;
        setViewBackground();
    }

    public void setCornerTopLeft(final int topLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        setViewBackground();
    }

    public void setCornerTopRight(final int topRightCorner) {
        this.topRightCorner = topRightCorner;
        setViewBackground();
    }

    public void setStrokeColor(@ColorInt final int strokeColor) {
        this.strokeColor = strokeColor;
        setViewBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setViewBackground();
    }
}
