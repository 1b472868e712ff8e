// Stand-in for Play services' GoogleSignInClient (sign-in service, not rebuilt): its context, its
// options and the sign-in API type (4: the plain sign-in intent).
package n7;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions d;

    public a_2(Context context, GoogleSignInOptions options) {
        this.a = context;
        this.d = options;
    }

    public int b() {
        return 4;
    }
}
