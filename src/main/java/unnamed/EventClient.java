package unnamed;

/** The SDK's event client. */
public final class EventClient {
    public final AnalyticsLogger analyticsLogger = new AnalyticsLogger();
}
