// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

import android.content.Context;

public final class CredentialHelper {
    public final Context context;
    public CredentialHelper(Context context) {
        this.context = context;
    }
}
