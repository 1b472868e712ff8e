// Stand-in for the Play install-referrer setup callback.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerServiceDisconnected();
    void onInstallReferrerSetupFinished(int responseCode);
}
