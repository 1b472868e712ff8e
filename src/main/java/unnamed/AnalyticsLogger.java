package unnamed;

import android.util.Log;

import java.util.ArrayList;

/** The SDK's event logger: keeps the events logged in this process and writes them to Logcat. */
public final class AnalyticsLogger {
    public final ArrayList<String[]> events = new ArrayList<>();
    public final AnalyticsLogger client = this;
    public final AnalyticsLogger backend = this;
    public final AnalyticsLogger logger = this;

    public final synchronized void logEvent(String name, Object params) {
        String value = params == null ? "" : params.toString();
        events.add(new String[]{name, value});
        Log.i("AnalyticsLogger", name + " " + value);
    }

    public final void send(String name, Object params) {
        logEvent(name, params);
    }
}
