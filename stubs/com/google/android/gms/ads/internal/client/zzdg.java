// Stand-in for the ads SDK's video controller (ads are not rebuilt): a type for parameters only.
package com.google.android.gms.ads.internal.client;

public interface zzdg {
}
