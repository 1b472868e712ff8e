// Stand-in for the ads SDK's service locator (ads are not rebuilt): the error reporter, clock and the
// listeners of the app's visibility (the ads SDK that would tell them is not rebuilt).
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    private static final zzt INSTANCE = new zzt();
    private static final unnamed.SystemClockWrapper CLOCK = new unnamed.SystemClockWrapper();

    public static zzt zzh() {
        return INSTANCE;
    }

    public static Object zzk() {
        return CLOCK;
    }

    public static Visibility zzg() {
        return VISIBILITY;
    }

    private static final Visibility VISIBILITY = new Visibility();

    public static final class Visibility {
        public final java.util.List<unnamed.VisibilityListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void b(unnamed.VisibilityListener listener) {
            listeners.add(listener);
        }
    }

    /** Reports a caught error. */
    public void e(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
