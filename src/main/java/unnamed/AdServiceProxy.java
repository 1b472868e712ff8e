/*
 * Binder proxy that sends an interface and a fixed tag to a remote service, using the parcel
 * helpers of its base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdServiceProxy extends BinderProxyBase implements IInterface {

    /**
     * Writes the interface, then "GMA_SDK", as transaction code 2. The receiving side reads them
     * in this order.
     */
    public final void setAppInfo(WrappedObject wrappedObject) {
        Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, wrappedObject);
        parcel.writeString("GMA_SDK");
        sendTransaction(2, parcel);
    }

    public AdServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
