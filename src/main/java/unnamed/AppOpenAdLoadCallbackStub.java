/*
 * Unpacks incoming binder calls for the app-open ad load callback and forwards them to the
 * listener methods. Code 1 delivers a loaded ad, code 2 an integer error code and code 3 an error
 * object. Each handled call checks that the parcel holds no more data, runs the callback and then
 * writes an exception-free reply. Any other code returns false without reading.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class AppOpenAdLoadCallbackStub extends BinderStub implements AppOpenAdLoadListener {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            IBinder strongBinder = data.readStrongBinder();
            AppOpenAdInterface appOpenAd = null;
            if (strongBinder != null) {
                IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                // A binder from the same process yields its local object; otherwise calls go
                // through a proxy. A null binder passes null to the callback.
                appOpenAd = localInterface instanceof AppOpenAdInterface ? (AppOpenAdInterface) localInterface : new AppOpenAdProxy(strongBinder);
            }
            ParcelHelper.enforceNoDataAvail(data);
            onAppOpenAdLoaded(appOpenAd);
        } else if (code == 2) {
            int errorCode = data.readInt();
            ParcelHelper.enforceNoDataAvail(data);
            onAdFailedToLoadWithCode(errorCode);
        } else {
            if (code != 3) {
                return false;
            }
            zze error = (zze) ParcelHelper.readTypedObject(data, zze.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onAdFailedToLoad(error);
        }
        reply.writeNoException();
        return true;
    }
}
