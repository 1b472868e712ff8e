package unnamed;

/** App analytics over the SDK logger, with the persisted open/load counter. */
public final class Analytics {
    public final AnalyticsLogger analytics;
    public final AnalyticsLogger tracker;
    public final ListenerRegistry2 loadCounter;

    public Analytics(AnalyticsLogger logger, ListenerRegistry2 counter) {
        this.analytics = logger;
        this.tracker = logger;
        this.loadCounter = counter;
    }

    public final void logEvent(Object event) {
        analytics.logEvent(String.valueOf(event).toLowerCase(java.util.Locale.ROOT), "");
    }

    public final void logEvent(String name, String value) {
        analytics.logEvent(name, value);
    }

    public final void logAction(Object action, Object event) {
        analytics.logEvent(String.valueOf(event).toLowerCase(java.util.Locale.ROOT), String.valueOf(action).toLowerCase(java.util.Locale.ROOT));
    }
}
