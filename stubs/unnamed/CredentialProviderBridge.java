// Stand-in for the credentials/sign-in libraries: only the members its callers use.
package unnamed;

import android.app.Activity;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;

public interface CredentialProviderBridge {
    void onGetCredential(Activity activity, TokenRequest request, CancellationSignal cancellationSignal, Executor executor, DispatchCallback callback);
}
