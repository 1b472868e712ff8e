// Stand-in for the ads SDK's version parcel (ads are not rebuilt): the SDK's version numbers.
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {
    public final int buddyApkVersion;
    public final int clientJarVersion;
    public final String afmaVersion;

    public VersionInfoParcel(int buddyApkVersion, int clientJarVersion) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
        this.afmaVersion = "afma-sdk-a-v" + buddyApkVersion + "." + clientJarVersion;
    }
}
