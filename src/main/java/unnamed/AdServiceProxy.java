package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends BaseServiceProxy implements AppInfoInterface {

    public final void setAppInfo(WrappedObject wrappedObject) {
        // Writes the interface, then "GMA_SDK", and sends them as transaction 2; the receiver must
        // read them in this order.
        Parcel parcel = obtainData();
        ParcelHelper.writeStrongInterface(parcel, wrappedObject);
        parcel.writeString("GMA_SDK");
        transact(2, parcel);
    }

    public AdServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
