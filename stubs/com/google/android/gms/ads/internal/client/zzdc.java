// Stand-in for the ads SDK's video lifecycle callbacks (ads are not rebuilt): a type for parameters only.
package com.google.android.gms.ads.internal.client;

public interface zzdc {
}
