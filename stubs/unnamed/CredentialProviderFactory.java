// Stand-in for the credentials library's provider lookup: no credential provider (Play services) is installed on this host, so none is found and sign-in reports that no provider exists.
package unnamed;

import android.content.Context;

public final class CredentialProviderFactory {
    public final Context context;
    public CredentialProviderFactory(Context context) {
        this.context = context;
    }
    public static CredentialProviderBridge findProvider(CredentialProviderFactory factory, TokenRequest request) {
        return null;
    }
}
