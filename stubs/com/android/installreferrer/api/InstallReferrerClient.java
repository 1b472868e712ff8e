// Stand-in for the Play install-referrer client: the connection to the store's referrer service.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;
    public abstract void endConnection();
}
