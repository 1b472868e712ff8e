// Stand-in for an obfuscated ad-overlay callback of the Google Mobile Ads SDK (outside service):
// it is told a level.
package com.google.android.gms.ads.internal.overlay;

public interface zzr {
    void zzdW(int level);
}
