// Stand-in for the credential library's begin-sign-in request: its context, options and the
// executor its callbacks run on.
package unnamed;

import android.content.Context;
import java.util.concurrent.Executor;

public class ProviderRequest {
    public final Context context;
    public final Object options;
    private final Executor executor;

    public ProviderRequest(Context context, Object options, Executor executor) {
        this.context = context;
        this.options = options;
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }
}
