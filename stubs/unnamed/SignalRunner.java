// Stand-in for the ads SDK's signal runner: the current touch-signal collector and the metrics it logs to.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SignalRunner {
    public final AtomicReference current = new AtomicReference();
    public final MetricsRecorder metrics = new MetricsRecorder();
}
