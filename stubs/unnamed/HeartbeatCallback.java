// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import java.io.IOException;

public interface HeartbeatCallback {
    void onFailure(HttpRequest request, IOException error);
    void onResponse(HttpRequest request, HttpResponse response);
}
