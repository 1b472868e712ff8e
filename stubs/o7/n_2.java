// Stand-in for Play services' Google sign-in intent factory (sign-in service, not rebuilt): the
// intent opens the Google sign-in screen, which answers with the extras "googleSignInAccount"
// and "googleSignInStatus" (a test plays that screen and gives the account or the cancel).
package o7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class n_2 {
    public static final w7.a_2 a = new w7.a_2("GoogleSignInCommon");

    private n_2() {
    }

    public static Intent a(Context context, GoogleSignInOptions options) {
        a.a("getSignInIntent()");
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        intent.putExtra("serverClientId", options.E);
        intent.putExtra("idTokenRequested", options.B);
        return intent;
    }
}
