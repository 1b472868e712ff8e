/*
 * Deserializes object streams but swaps two specific serialized class names for local proxy
 * classes. Data written under those names is read as AccessTokenAppIdPairProxy or AppEventProxy.
 */
package unnamed

import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class ProxyResolvingObjectInputStream(stream: InputStream) : ObjectInputStream(stream) {
    public override fun readClassDescriptor(): ObjectStreamClass {
        var resultDescriptor = super.readClassDescriptor()

        // The names must match exactly. Any other descriptor is returned unchanged.
        if (resultDescriptor.name == "com.facebook.appevents.AppEventsLogger\$AccessTokenAppIdPair\$SerializationProxyV1") {
            resultDescriptor = ObjectStreamClass.lookup(AccessTokenAppIdPairProxy::class.java)
        } else if (resultDescriptor.name == "com.facebook.appevents.AppEventsLogger\$AppEvent\$SerializationProxyV2") {
            resultDescriptor = ObjectStreamClass.lookup(AppEventProxy::class.java)
        }

        return resultDescriptor
    }
}
