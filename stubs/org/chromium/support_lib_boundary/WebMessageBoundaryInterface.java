// Stand-in for the org.chromium.support_lib_boundary library: only the members its callers use.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    InvocationHandler[] getPorts();
    InvocationHandler getMessagePayload();
    String getData();
}
