// Stand-in for the WebView support library and its measurement scripts bridge: only the members its callers use.
package unnamed;

import android.webkit.WebView;

public class JsBridge {
    public final JsSessionService sessionService;
    public JsBridge(JsSessionService sessionService) {
        this.sessionService = sessionService;
    }
}
