// Stand-in for the Play install-referrer details: the referrer string the store kept.
package com.android.installreferrer.api;

public final class ReferrerDetails {
    public final String installReferrer;
    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }
    public String getInstallReferrer() {
        return installReferrer;
    }
}
