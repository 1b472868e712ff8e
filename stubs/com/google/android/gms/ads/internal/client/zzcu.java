// Stand-in for the ads SDK's binder-to-interface converter.
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;

public class zzcu {
    public static zzcv asInterface(IBinder binder) {
        return binder == null ? null : (zzcv) binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }
}
