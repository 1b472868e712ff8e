package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Adds no behaviour of its own. It joins the binder proxy base to IInterface under the given
 * descriptor.
 */
public final class ServiceProxy2 extends BinderProxyBase implements IInterface {

    public ServiceProxy2(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }
}
