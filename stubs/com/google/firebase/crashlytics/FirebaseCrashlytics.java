// Stand-in for Firebase Crashlytics (an outside crash-reporting service): keeps the user id and
// the reports of this process and writes them to Logcat; nothing is sent anywhere.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public String userId;
    public final ArrayList<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }

    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("Crashlytics", "non-fatal for user " + userId, throwable);
    }
}
