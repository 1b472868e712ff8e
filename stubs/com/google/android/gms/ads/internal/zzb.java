// Stand-in for an obfuscated Google Mobile Ads SDK class (outside service): the click/interaction
// handle an ad signal holder carries. Ads are not shown by the stand-ins.
package com.google.android.gms.ads.internal;

public final class zzb {
}
