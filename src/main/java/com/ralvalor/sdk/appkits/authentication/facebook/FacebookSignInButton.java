/*
 * Inflates the login button layout into this frame and gives its inner button a click listener
 * built with this view and the context.
 */
package com.ralvalor.sdk.appkits.authentication.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ralvalor.stems.R;

import se.FacebookSignInClickListener;

/**
 * Facebook button to represent the Facebook Sign In process.
 */
public class FacebookSignInButton extends FrameLayout {

    public FacebookSignInButton(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        final View view = inflate(context, R.layout.authentication_facebook_sign_in_button, this);
        final View button = view.findViewById(R.id.authenticator_facebook_sign_in_button_facebook_sign_in);
        // Clicks are handled by FacebookSignInClickListener, which receives both this view and the
        // context.
        button.setOnClickListener(new FacebookSignInClickListener(this, context));
    }
}
