// Stand-in for the analytics SDK's entry point, one per process: its worker (a) and the executor that serves app instance ids (b). There is no measurement service on this host.
package com.google.firebase.analytics;

import android.content.Context;
import java.util.concurrent.ThreadPoolExecutor;
import unnamed.AnalyticsExecutor;

public final class FirebaseAnalytics {
    public ThreadPoolExecutor b;
    public final AnalyticsExecutor a = new AnalyticsExecutor();
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
    private static FirebaseAnalytics instance;
}
