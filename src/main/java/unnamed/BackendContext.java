package unnamed;

import android.content.Context;

/** What a transport backend is built with: the context, two clocks and the backend's name. */
public final class BackendContext {
    public final Context context;
    public final TimeSource wallClock;
    public final TimeSource monotonicClock;
    public final String backendName;

    public BackendContext(Context context, TimeSource wallClock, TimeSource monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
