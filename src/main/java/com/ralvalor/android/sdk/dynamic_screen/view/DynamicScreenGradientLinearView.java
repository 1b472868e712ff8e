/*
 * Fills a FrameLayout with a two-color linear gradient whose start color, end color and direction
 * come from styled attributes or from setters. When an AttributeSet is given, the constructor
 * reads it; every constructor then turns on outline clipping and builds the first background. Each
 * setter stores its value and builds a new GradientDrawable from all three fields. Orientation
 * codes 1 to 8 move the starting side of the gradient clockwise from the top, and any other code
 * falls back to top-to-bottom.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DynamicScreenStyleable;

/**
 * Linear gradient view
 */
public class DynamicScreenGradientLinearView extends FrameLayout {

    public static final String ds_gradientLinearViewStartColor = "ds_gradientLinearViewStartColor";
    public static final String ds_gradientLinearViewEndColor = "ds_gradientLinearViewEndColor";
    public static final String ds_gradientLinearViewOrientation = "ds_gradientLinearViewOrientation";
    private int startColor = 0;
    private int endColor = 0;
    /**
     * Direction used when neither an attribute nor a setter chooses one. It is also the fallback
     * for unknown codes.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    public DynamicScreenGradientLinearView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        extractAttribute(context, attrs);
        // Clips children to the view's outline, which comes from the background drawable.
        setClipToOutline(true);
        setViewBackground();
    }

    /**
     * No attributes are read here, so both colors stay 0, which is fully transparent, and the
     * gradient runs top to bottom.
     */
    public DynamicScreenGradientLinearView(@NonNull final Context context) {
        super(context);
        setClipToOutline(true);
        setViewBackground();
    }

    public DynamicScreenGradientLinearView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);
        extractAttribute(context, attrs);
        setClipToOutline(true);
        setViewBackground();
    }

    @NonNull
    private static Drawable createDrawable(@ColorInt int startColor, @ColorInt int endColor, @NonNull GradientDrawable.Orientation orientation) {
        return new GradientDrawable(orientation, new int[]{startColor, endColor});
    }

    private void extractAttribute(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, DynamicScreenStyleable.gradientLinearView, 0, 0);
        try {
            // The indices are positions in the styleable array, not reading order: the end color
            // is at 0, the orientation at 1 and the start color at 2.
            startColor = typedArray.getColor(2, 0);
            endColor = typedArray.getColor(0, 0);
            // A missing attribute yields 0, which matches no case and falls to the TOP_BOTTOM
            // default, the same result as code 1. For example, code 4 gives BR_TL, so the gradient
            // starts at the bottom-right corner.
            final int orientation = typedArray.getInt(1, 0);
            switch (orientation) {
                case 1:
                    this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 2:
                    this.orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 3:
                    this.orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 4:
                    this.orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 5:
                    this.orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 6:
                    this.orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 7:
                    this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 8:
                    this.orientation = GradientDrawable.Orientation.TL_BR;
                    break;
                default:
                    this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
            }
        } finally {
            typedArray.recycle();
        }
    }

    private static void setRoundBackground(@NonNull final View view, @NonNull final Drawable drawable) {
        view.setBackground(drawable);
    }

    private void setViewBackground() {
        final Drawable drawable = createDrawable(startColor, endColor, orientation);
        setRoundBackground(this, drawable);
    }

    /**
     * The start color and the direction are kept, because the drawable is rebuilt from all three
     * fields.
     */
    public void setEndColor(@ColorInt final int endColor) {
        this.endColor = endColor;
        setViewBackground();
    }

    public void setOrientation(@NonNull final GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        setViewBackground();
    }

    /**
     * Accepts either the numeric code used by the XML attribute or a lowercase name, both mapped
     * to the same eight directions; for example, both "3" and "right_left" give RIGHT_LEFT. An
     * unknown string falls back to TOP_BOTTOM. A null string throws NullPointerException, because
     * a Java switch on a String dereferences it.
     */
    public void setOrientation(@NonNull final String orientation) {
        switch (orientation) {
            case "1":
            case "top_bottom":
                this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case "2":
            case "top_right_to_bottom_left":
                this.orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case "3":
            case "right_left":
                this.orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case "4":
            case "bottom_right_to_top_left":
                this.orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case "5":
            case "bottom_top":
                this.orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case "6":
            case "bottom_left_to_top_right":
                this.orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case "7":
            case "left_right":
                this.orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case "8":
            case "top_left_to_bottom_right":
                this.orientation = GradientDrawable.Orientation.TL_BR;
                break;
            default:
                this.orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        // The rebuild happens after the switch, so every branch, including the default, updates
        // the drawn gradient.
        setViewBackground();
    }

    public void setStartColor(@ColorInt final int startColor) {
        this.startColor = startColor;
        setViewBackground();
    }
}
