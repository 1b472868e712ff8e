/*
 * Shows a card whose content is inflated from a fixed layout and whose background comes from a
 * color resource.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralvalor.stems.R;

public class DynamicScreenLoginFacebookButton extends CardView {

    public DynamicScreenLoginFacebookButton(@NonNull final Context context) {
        super(context);
        initialize(context);
    }

    public DynamicScreenLoginFacebookButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DynamicScreenLoginFacebookButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defAttr) {
        super(context, attrs, defAttr);
        initialize(context);
    }

    /**
     * Runs after CardView's own constructor, so the resource color replaces any card background
     * color set in XML. Context.getColor resolves the resource against the current theme.
     */
    private void initialize(@NonNull final Context context) {
        inflate(context, R.layout.view_dynamic_screen_login_facebook_button, this);

        setCardBackgroundColor(context.getColor(R.color.ds_facebook_color));
    }
}
