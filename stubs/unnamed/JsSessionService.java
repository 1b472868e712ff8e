// Stand-in for the WebView support library and its measurement scripts bridge: only the members its callers use.
package unnamed;

import android.webkit.WebView;
import java.util.HashMap;

public abstract class JsSessionService {
    public final HashMap sessions = new HashMap();
    public abstract void startSession(String adSessionId);
}
