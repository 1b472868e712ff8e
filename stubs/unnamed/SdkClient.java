// Stand-in for the ads SDK's signal client. The ad service is not rebuilt: no signal future is ever set, so token fetches take their failure paths.
package unnamed;

import android.content.Context;

public final class SdkClient {
    public final Context context;
    public final SignalRunner taskRunner = new SignalRunner();
    public final RequestTracker tracker = new RequestTracker();
    public final MetricsRecorder metrics = taskRunner.metrics;
    public final FutureHolder futureHolder = new FutureHolder();
    public final CachedTokenProvider cachedTokenProvider = new CachedTokenProvider();
    public long logTimestamp;
    public boolean initialized;
    public long cacheWindowMillis = 5000L;
    public long shortTimeoutMillis = 1000L;
    public long timeoutMillis = 5000L;

    public SdkClient(Context context) {
        this.context = context;
    }

    public static final class CachedTokenProvider {
        private final CachedTokenSource source = new CachedTokenSource();

        public Object get() {
            return source;
        }
    }
}
