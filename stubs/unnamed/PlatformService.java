// Stand-in for a platform service client bound to a context and an optional client name.
package unnamed;

import android.content.Context;

public final class PlatformService {
    public final Context context;
    public final String client;

    public PlatformService(Context context, String client) {
        this.context = context;
        this.client = client;
    }
}
