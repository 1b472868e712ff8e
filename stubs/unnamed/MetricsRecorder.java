// Stand-in for the ads SDK's metrics recorder: logs event codes and starts timed metrics.
package unnamed;

import android.util.Log;

public final class MetricsRecorder {
    public void logEvent(int code) {
        Log.d("MetricsRecorder", "event " + code);
    }

    public MetricEvent start(int code) {
        return new MetricEvent(code);
    }
}
