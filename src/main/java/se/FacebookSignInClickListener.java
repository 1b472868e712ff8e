/*
 * Each click starts FacebookSignInActivity from the context given at construction rather than the
 * clicked view's; unlike the Google click listener, it sets up no shared helper state first.
 */
package se;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvalor.sdk.appkits.authentication.facebook.FacebookSignInActivity;
import com.ralvalor.sdk.appkits.authentication.facebook.FacebookSignInButton;

/** Starts the Facebook sign-in. */
public final class FacebookSignInClickListener implements View.OnClickListener {
    public final FacebookSignInButton button;
    public final Context context;

    public FacebookSignInClickListener(FacebookSignInButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(new Intent(context, FacebookSignInActivity.class));
    }
}
