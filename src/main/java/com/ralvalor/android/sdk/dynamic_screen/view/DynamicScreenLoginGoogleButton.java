/*
 * Shows a white card with inflated content and a text label whose text can come from a styled
 * attribute or from setText. Each constructor runs initialize, which inflates the layout and finds
 * the label. Only then does it read the attribute, because setText needs the label to be found
 * first.
 */
package com.ralvalor.android.sdk.dynamic_screen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralvalor.stems.R;

import unnamed.DynamicScreenStyleable;

public class DynamicScreenLoginGoogleButton extends CardView {

    public static final String ds_loginGoogleText = "ds_loginGoogleText";

    private TextView textView;

    public DynamicScreenLoginGoogleButton(@NonNull final Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public DynamicScreenLoginGoogleButton(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize(context, attributeSet, 0);
    }

    public DynamicScreenLoginGoogleButton(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initialize(context, attributeSet, defStyleAttr);
    }

    @NonNull
    private Attributes extractAttributes(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, DynamicScreenStyleable.loginGoogleButton, defStyleAttr, 0);
        final String text = typedArray.getString(0);

        typedArray.recycle();
        return new Attributes(text);
    }

    private void initialize(@NonNull final Context context, @Nullable final AttributeSet attributeSet, final int defStyleAttr) {
        inflate(context, R.layout.view_dynamic_screen_login_google_button, this);

        textView = findViewById(R.id.view_dynamic_screen_login_google_button_text);
        setCardBackgroundColor(Color.WHITE);

        final String text = extractAttributes(context, attributeSet, defStyleAttr).text;
        // When the text is null, the label keeps whatever text the inflated layout defines.
        if (text != null) {
            setText(text);
        }
    }

    /**
     * Works only after initialize has found the label, which every constructor does.
     */
    public void setText(@NonNull final String text) {
        textView.setText(text);
    }

    /**
     * Holds the values read from XML. The text stays null when the attribute is not set.
     */
    public static class Attributes {

        @Nullable
        final String text;

        public Attributes(@Nullable final String text) {
            this.text = text;
        }
    }

}
