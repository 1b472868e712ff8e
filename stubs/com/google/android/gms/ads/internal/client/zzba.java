// Stand-in for the ads SDK's flag store (ads are not rebuilt): every flag reads as off.
package com.google.android.gms.ads.internal.client;

public final class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(unnamed.AdFlag flag) {
        return flag.defaultValue;
    }
}
