// Stand-in for one timed metric of the ads SDK: begin, end and an optional failure, logged on end.
package unnamed;

import android.util.Log;

public final class MetricEvent {
    public final int code;
    private long startNanos;
    private Throwable failure;

    public MetricEvent(int code) {
        this.code = code;
    }

    public void begin() {
        startNanos = System.nanoTime();
    }

    public void fail(Throwable error) {
        failure = error;
    }

    public void end() {
        Log.d("MetricEvent", "metric " + code + " took " + (System.nanoTime() - startNanos) + " ns" + (failure != null ? ", failed: " + failure : ""));
    }
}
