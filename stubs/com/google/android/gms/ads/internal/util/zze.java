// Stand-in for the ads SDK's utility holder.
package com.google.android.gms.ads.internal.util;

public class zze {
    public static final int zza = 0;
}
