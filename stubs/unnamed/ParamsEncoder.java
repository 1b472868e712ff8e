// Stand-in for the HTTP client library's body encoding (renamed internals): parameters as a JSON
// request body.
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class ParamsEncoder {
    private final JSONObject json;

    private ParamsEncoder(JSONObject json) {
        this.json = json;
    }

    public static ParamsEncoder fromMap(Map<String, String> params) {
        return new ParamsEncoder(new JSONObject(params));
    }

    public HttpBody toBody() {
        return BodyFactory.fromString(json.toString(), ApiClient.jsonMediaType);
    }
}
