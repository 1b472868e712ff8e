// Stand-in for the WebView support library and its measurement scripts bridge: only the members its callers use.
package unnamed;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCaster {
    public static Object cast(Class type, InvocationHandler handler) {
        return handler == null ? null : Proxy.newProxyInstance(BoundaryCaster.class.getClassLoader(), new Class[]{type}, handler);
    }
}
