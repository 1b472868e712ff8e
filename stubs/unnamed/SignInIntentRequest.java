// Stand-in for the credential library's sign-in-intent request: like the begin-sign-in request
// (ProviderRequest), its context, options and the executor its callbacks run on.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public final class SignInIntentRequest extends ProviderRequest {
    public SignInIntentRequest(Context context, Object options, Executor executor) {
        super(context, options, executor);
    }
}
