// Stand-in for the ads SDK's native ad mapper (ads are not rebuilt).
package com.google.android.gms.ads.mediation;

public class NativeAdMapper {
}
