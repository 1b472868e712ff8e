// Stand-in for Play services' GoogleSignInResult (sign-in service, not rebuilt): the status and,
// on success, the account.
package n7;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final Status y;
    public final GoogleSignInAccount z;

    public b_2(GoogleSignInAccount account, Status status) {
        this.z = account;
        this.y = status;
    }
}
