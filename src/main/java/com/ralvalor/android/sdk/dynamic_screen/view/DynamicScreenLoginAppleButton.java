/*
 * Shows a white card whose content is inflated from a fixed layout.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralvalor.stems.R;

public class DynamicScreenLoginAppleButton extends CardView {

    public DynamicScreenLoginAppleButton(@NonNull final Context context) {
        super(context);
        initialize(context);
    }

    public DynamicScreenLoginAppleButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DynamicScreenLoginAppleButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);
        initialize(context);
    }

    /**
     * Runs after CardView's constructor has applied its XML attributes, so the white set here
     * replaces any card color given in layout XML. Inflating with this as the root adds the
     * layout's views as children of the card.
     */
    private void initialize(@NonNull final Context context) {
        inflate(context, R.layout.view_dynamic_screen_login_apple_button, this);

        setCardBackgroundColor(Color.WHITE);
    }
}
