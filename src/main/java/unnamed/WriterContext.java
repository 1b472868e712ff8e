package unnamed;

/**
 * Built with an AppServiceBridge: the embedded-UI graph, set once at start (instance). Built with
 * (kind, logcat): the audio engine's logging settings (logLevel).
 */
public final class WriterContext {
    public static WriterContext instance;

    public final AppServiceBridge bridge;
    public final boolean logcat;
    public LogLevel logLevel = LogLevel.INFO;

    public WriterContext(AppServiceBridge bridge) {
        this.bridge = bridge;
        this.logcat = false;
    }

    public WriterContext(int kind, boolean logcat) {
        this.bridge = null;
        this.logcat = logcat;
    }
}
