/*
 * A click updates the shared GoogleSignInHelper before starting GoogleSignInActivity.
 */
package te;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvalor.sdk.appkits.authentication.google.GoogleSignInActivity;
import com.ralvalor.sdk.appkits.authentication.google.GoogleSignInButton;

/** Starts the Google sign-in, asking for an id token for the button's server client id when it has one. */
public final class GoogleSignInClickListener implements View.OnClickListener {
    public final GoogleSignInButton button;
    public final Context context;

    public GoogleSignInClickListener(GoogleSignInButton button, Context context) {
        this.button = button;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        GoogleSignInHelper helper = GoogleSignInHelper.instance;
        // Only the first click stores a context, and it is the application context, so the
        // long-lived singleton holds no activity.
        if (helper.context == null) {
            helper.context = context.getApplicationContext();
        }
        // A changed id drops the cached client so a new one is built for it: ids "a" then "b"
        // reset it, "a" twice keeps it, and a null id changes nothing.
        if (button.requestIdToken != null && !button.requestIdToken.equals(helper.serverClientId)) {
            helper.serverClientId = button.requestIdToken;
            helper.client = null;
        }
        context.startActivity(new Intent(context, GoogleSignInActivity.class));
    }
}
