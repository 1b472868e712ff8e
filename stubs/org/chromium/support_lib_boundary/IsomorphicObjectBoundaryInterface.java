// Stand-in for the WebView support-library boundary interfaces: what the WebView provider hands the app through proxies.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable peerFactory);
}
