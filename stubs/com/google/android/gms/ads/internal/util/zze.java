// Stand-in for the ads SDK's utility holder.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static final int zza = 0;

    public static void zza(String message) {
        android.util.Log.d("Ads", message);
    }

    public static void zzb(String message, Throwable error) {
        android.util.Log.e("Ads", message, error);
    }
}
