/*
 * Inflates the sign-in button layout into this frame and wires its inner button to a click
 * listener built with this view and the context.
 */
package com.ralvalor.sdk.appkits.authentication.google;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvalor.stems.R;

import te.GoogleSignInClickListener;

public class GoogleSignInButton extends FrameLayout {

    /**
     * Only setRequestIdToken assigns it; this class never reads it, so it stays null until that
     * setter is called.
     */
    public String requestIdToken;

    public GoogleSignInButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(context, R.layout.authentication_google_sign_in_button, this);
        final View button = view.findViewById(R.id.authenticator_google_sign_in_button_google_sign_in);
        button.setOnClickListener(new GoogleSignInClickListener(this, context));
    }

    public void setRequestIdToken(String requestIdToken) {
        this.requestIdToken = requestIdToken;
    }
}
