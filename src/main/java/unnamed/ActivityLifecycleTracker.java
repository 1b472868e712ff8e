/*
 * Keeps process-wide static state for tracking activities and the current session. enable takes
 * effect only once: it records the app id, runs a feature check and registers lifecycle callbacks
 * with the application. The session and scheduled-check fields are volatile, so other threads see
 * updates, and cancelScheduledCheck clears the check while holding lock. Two single-thread
 * scheduled executors and the activity counters are created at class load.
 */
package unnamed;

import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ActivityLifecycleTracker {
    public static String appId;
    public static volatile SessionInfo currentSession;
    public static volatile ScheduledFuture currentCheck;
    public static long lastActivityTime;
    public static WeakReference currentActivity;
    public static String currentActivityName;

    public static final void enable(Application application, String str) {
        // compareAndSet lets only the first call through; later calls change nothing, even with a
        // different id.
        if (isEnabled.compareAndSet(false, true)) {
            DeliveryFactory.checkFeature(new FeatureCallback(6), FeatureType.CodelessEvents);
            appId = str;
            application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(0));
        }
    }

    public static final UUID getCurrentSessionId() {
        SessionInfo session;
        // The field is read twice, and the second read is checked again because another thread may
        // clear it in between. A session id that is not a valid UUID string makes UUID.fromString
        // throw.
        return (currentSession == null || (session = currentSession) == null) ? null : UUID.fromString(session.sessionId);
    }

    public static void cancelScheduledCheck() {
        synchronized (lock) {
            if (currentCheck != null) {
                Future future = currentCheck;
                if (future != null) {
                    // Passing false lets a check that is already running finish rather than
                    // interrupting it.
                    future.cancel(false);
                }
            }
            currentCheck = null;
        }
    }

    public static final ScheduledExecutorService singleThreadExecutor = Executors.newSingleThreadScheduledExecutor();

    public static final ScheduledExecutorService secondaryExecutor = Executors.newSingleThreadScheduledExecutor();

    public static final Object lock = new Object();

    public static final String TAG;

    public static final AtomicInteger activityCount = new AtomicInteger(0);
    public static final AtomicBoolean isEnabled = new AtomicBoolean(false);

    static {
        String canonicalName = ActivityLifecycleTracker.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and a fixed name is used
        // in that case.
        if (canonicalName == null) {
            canonicalName = "com.facebook.appevents.internal.ActivityLifecycleTracker";
        }
        TAG = canonicalName;
    }

    public static int numOfResumed;

}
