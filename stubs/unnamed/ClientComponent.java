// Stand-in for the ads SDK's client component: builds one SdkClient on first request.
package unnamed;

import android.content.Context;

public final class ClientComponent {
    public final SdkClientProvider clientProvider;

    public ClientComponent(ProductWatchers productWatchers, Context context, LogHandler logHandler) {
        this.clientProvider = new SdkClientProvider(context);
    }
}
