package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour of its own. It joins the binder proxy base to ServiceInterface under the given
 * descriptor.
 */
public final class ServiceProxy2 extends ServiceProxy implements ServiceInterface {

    public ServiceProxy2(IBinder remote, String interfaceDescriptor) {
        super(remote, interfaceDescriptor);
    }
}
