// Stand-in for the Firebase SDKs (analytics, installations, crashlytics, transport; renamed internals): Asks the analytics SDK for the app instance id; the stand-in SDK has no measurement service, so there is none (null).
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;
    public AppInstanceIdCallable(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
    public Object call() {
        return null;
    }
}
