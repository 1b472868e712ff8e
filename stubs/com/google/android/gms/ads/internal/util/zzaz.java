// Stand-in for the ads SDK's internal error (ads are not rebuilt): an exception with an error code.
package com.google.android.gms.ads.internal.util;

public class zzaz extends Exception {
    private final int code;

    public zzaz(String message, int code) {
        super(message);
        this.code = code;
    }

    public int zza() {
        return code;
    }
}
