/*
 * Wraps one AnalyticsLogger, which the three logger fields all share. The instance methods
 * lowercase event and action text with the root locale before logging, and the static helpers fill
 * a JSON object through the caller's writer and log its text as the event value. The load counter
 * is only stored here, and no method of this class reads it.
 */
package unnamed;

/** App analytics over the SDK logger, with the persisted open/load counter. */
public final class Analytics {
    public final AnalyticsLogger analytics;
    public final AnalyticsLogger tracker;
    public final AnalyticsLogger eventLogger;
    public final ListenerRegistry2 loadCounter;

    public Analytics(AnalyticsLogger logger, ListenerRegistry2 counter) {
        this.analytics = logger;
        this.tracker = logger;
        this.eventLogger = logger;
        this.loadCounter = counter;
    }

    /**
     * The event's string form, lowercased, becomes the name and the value is empty; an enum
     * SCREEN_SHOWN logs as screen_shown, and a null event logs as "null".
     */
    public final void logEvent(Object event) {
        analytics.logEvent(String.valueOf(event).toLowerCase(java.util.Locale.ROOT), "");
    }

    public final void logEvent(String name, String value) {
        analytics.logEvent(name, value);
    }

    /** Logs a billing event: writer fills the JSON parameters. */
    public static void logEvent(AnalyticsLogger logger, String name, kotlin.jvm.functions.Function1<org.json.JSONObject, kotlin.Unit> writer) {
        org.json.JSONObject json = new org.json.JSONObject();
        // The writer fills the object before it is turned into text, so anything it adds ends up
        // in the logged value.
        writer.invoke(json);
        logger.logEvent(name, json.toString());
    }

    /** Logs a billing event of the legacy channel, marked as such. */
    public static void logEventAlt(AnalyticsLogger logger, String name, kotlin.jvm.functions.Function1<org.json.JSONObject, kotlin.Unit> writer) {
        org.json.JSONObject json = new org.json.JSONObject();
        writer.invoke(json);
        try {
            // Added after the writer runs, so it replaces any legacy key the writer set; the
            // checked JSONException is rethrown unchecked.
            json.put("legacy", true);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        logger.logEvent(name, json.toString());
    }

    /** Logs a store transaction. */
    public static void logTransaction(AnalyticsLogger logger, String name, kotlin.jvm.functions.Function1<org.json.JSONObject, kotlin.Unit> writer) {
        // Logs exactly as logEvent does; no transaction-specific field is added.
        logEvent(logger, name, writer);
    }

    public final void logAction(Object action, Object event) {
        // The event gives the name and the action gives the value, both lowercased.
        analytics.logEvent(String.valueOf(event).toLowerCase(java.util.Locale.ROOT), String.valueOf(action).toLowerCase(java.util.Locale.ROOT));
    }

    /** Removes every element of the collection from the set, iterating the smaller side. */
    public static boolean removeAllSafely(java.util.Set set, java.util.Collection collection) {
        // getClass() throws NullPointerException on a null collection before the set is touched.
        collection.getClass();
        boolean changed = false;
        // Example: with a set of 3 and a Set of 10, it walks the 3 own elements and asks the
        // larger set about each; a non-Set collection, whose contains may be slow, always takes
        // the loop below.
        if (collection instanceof java.util.Set && collection.size() > set.size()) {
            for (java.util.Iterator own = set.iterator(); own.hasNext(); ) {
                if (collection.contains(own.next())) {
                    own.remove();
                    changed = true;
                }
            }
            return changed;
        }
        for (Object element : collection) {
            // Once any removal succeeds, |= keeps changed true; a duplicate element simply fails
            // its second removal.
            changed |= set.remove(element);
        }
        return changed;
    }
}
