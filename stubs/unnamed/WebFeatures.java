// Stand-in for the WebView support library and its measurement scripts bridge: WebView features the app asks about. This host has no WebView provider, so none is supported.
package unnamed;

import android.webkit.WebView;

public final class WebFeatures {
    public final String name;
    public WebFeatures(String name) {
        this.name = name;
    }
    public boolean isSupported() {
        return false;
    }
    public static final WebFeatures ARRAY_BUFFER = new WebFeatures("WEB_MESSAGE_ARRAY_BUFFER");
}
