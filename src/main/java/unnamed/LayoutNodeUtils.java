package unnamed;

/** Static helpers; the account kit's analytics calls (OperationEventLogger). */
public final class LayoutNodeUtils {
    private LayoutNodeUtils() {
    }

    public static void logEvent(AnalyticsLogger analytics, String name, Object properties) {
        analytics.logEvent(name, properties);
    }

    /** The same event as logged by the older sign-in flow: its parameters are marked legacy. */
    public static void logLegacyEvent(AnalyticsLogger analytics, String name, Object properties) {
        analytics.logEvent(name, "legacy " + properties);
    }
}
