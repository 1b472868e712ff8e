// Stand-in for the ads SDK's logger.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public class zzo {
    public static void zzg(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void zzj(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void zzd(String message) {
        Log.e("Ads", message);
    }

    public static void zzi(String message) {
        Log.w("Ads", message);
    }
}
