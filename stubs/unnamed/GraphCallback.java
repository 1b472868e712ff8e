// Stand-in for the social login/events SDK (renamed internals; no server here): only the members its callers use.
package unnamed;

import org.json.JSONObject;

public interface GraphCallback {
    void reportError(SdkException error);
    void handleResult(JSONObject jsonObject);
}
