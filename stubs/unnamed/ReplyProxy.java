// Stand-in for the WebView support library and its measurement scripts bridge: only the members its callers use.
package unnamed;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxy {
    public final JsReplyProxyBoundaryInterface boundary;
    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
