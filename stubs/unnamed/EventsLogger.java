// Stand-in for the social SDK's app-event logger: there is no event server here, so events are written to the log.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class EventsLogger {
    public static final String staticTag = "AppEventsLogger";
    public final Context context;
    public final String applicationId;
    public EventsLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }
    public void logImplicitly(String eventName, Bundle parameters) {
        logEvent(eventName, parameters);
    }
    public void logEvent(String eventName, Bundle parameters) {
        Log.d(staticTag, "event " + eventName + " " + parameters);
    }
}
