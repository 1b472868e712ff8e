// Stand-in for the ads SDK's error conversion (ads are not rebuilt): the error as sent to a client.
package com.google.android.gms.ads.internal.util;

public final class zzba {
    private zzba() {
    }

    public static Object zza(Throwable error) {
        return String.valueOf(error);
    }
}
