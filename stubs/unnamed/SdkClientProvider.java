// Stand-in for the ads SDK's lazy client provider: creates the SdkClient once and returns it on every call.
package unnamed;

import android.content.Context;

public final class SdkClientProvider {
    private final Context context;
    private SdkClient client;

    public SdkClientProvider(Context context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (client == null) {
            client = new SdkClient(context);
        }
        return client;
    }
}
