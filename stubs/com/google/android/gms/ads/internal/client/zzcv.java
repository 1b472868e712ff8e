// Stand-in for the ads SDK's lite SDK info interface.
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;
import android.os.RemoteException;
import unnamed.AdapterFactory;

public interface zzcv extends IInterface {
    AdapterFactory getAdapterCreator() throws RemoteException;
}
