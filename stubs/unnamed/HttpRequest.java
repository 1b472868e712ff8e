// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final Map tags = new HashMap();
    public HttpRequest(String url) {
        this.url = url;
    }
}
