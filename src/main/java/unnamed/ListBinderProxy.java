/*
 * Sends a list to a remote binder: sendList writes the items as a typed list into the data parcel
 * and sends it as transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ListBinderProxy extends BinderProxyBase implements ListReceiver {
    public ListBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void sendList(List items) {
        Parcel parcel = this.obtainData();
        parcel.writeTypedList(items);
        this.sendTransaction(1, parcel);
    }
}
