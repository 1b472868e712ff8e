// Stand-in for the ads SDK's service locator (ads are not rebuilt): the error reporter and clock.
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

    /** Reports a caught error. */
    public void e(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
