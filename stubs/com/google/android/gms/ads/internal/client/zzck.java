// Stand-in for the ads SDK's app-event client base (ads are not rebuilt): receives an app event's name and data.
package com.google.android.gms.ads.internal.client;

public abstract class zzck {
    public abstract void zza(String name, String data);
}
