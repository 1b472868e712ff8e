/*
 * Sends HTTP requests through a lazily resolved NetworkClient and returns response bodies as text.
 * postJson builds a POST request from a string map and passes it to execute. execute runs the
 * call, reads the body, and throws an ApiException for non-success statuses (built by
 * parseErrorResponse) or for IOExceptions. It closes the body and the response in every outcome.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {

    public static final ContentType jsonMediaType;

    /**
     * Resolved again on each execute call and cast to NetworkClient, so the value it holds must be
     * a NetworkClient.
     */
    public final LazyValue clientLazy;

    static {
        Pattern pattern = ContentType.PATTERN;
        ContentType parsed = null;
        try {
            parsed = CommonUtils.parseContentType("application/json; charset=utf-8");
        } catch (IllegalArgumentException e) {
            // An unparseable type leaves the constant null.
        }
        jsonMediaType = parsed;
    }

    public ApiClient(LazyValue clientLazy) {
        this.clientLazy = clientLazy;
    }

    public final String postJson(String url, HashMap<String, String> params) {
        HttpRequestBuilder builder = new HttpRequestBuilder(19);
        builder.url(url);
        // The body comes from ParamsEncoder's encoding of the map, so the map's entries decide the
        // body.
        builder.method("POST", ParamsEncoder.fromMap(params).toBody());
        AccountRequest request = builder.build();
        String responseStr = this.execute(request);
        return responseStr;
    }

    /**
     * Returns the body text on success. Any status that isSuccessful rejects is turned into a
     * thrown ApiException that carries the status code.
     */
    public final String execute(AccountRequest request) {
        ResponseContent source = null;
        ServerResponse response = null;
        try {
            NetworkClient client = (NetworkClient) clientLazy.getValue();
            response = new PendingCall(client, request).execute();
            source = response.body;
            // The error body is still read in full so that parseErrorResponse can pull the
            // server's message out of it.
            if (!response.isSuccessful()) {
                String responseStr = source.readText();
                throw parseErrorResponse(response.code, responseStr);
            }
            String responseStr = source.readText();
            return responseStr;
        } catch (IOException e) {
            // The status code is attached only if a response had already arrived; an IOException
            // from the call itself leaves it null.
            throw new ApiException("Failed " + request.getUrl(), e, response != null ? Integer.valueOf(response.code) : null);
        } finally {
            // The body is closed before the response. A failing close is swallowed so it cannot
            // replace the returned text or the exception already in flight.
            Closeable[] closeables = {source, response};
            for (Closeable c : closeables) {
                if (c != null) {
                    try {
                        c.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Expects a JSON object with string fields "message" and "kind". For example, status 404 with
     * {"message":"x","kind":"y"} gives "message: x, kind: y, http code: 404". A body that is not
     * JSON, or lacks either field, falls back to quoting the raw body.
     */
    public static ApiException parseErrorResponse(int statusCode, String body) {
        try {
            JSONObject json = new JSONObject(body);
            String message = json.getString("message");
            String kind = json.getString("kind");
            return new ApiException("message: " + message + ", kind: " + kind + ", http code: " + statusCode, null, Integer.valueOf(statusCode), 2);
        } catch (JSONException e) {
            return new ApiException("Error backend message: " + body + ", http code: " + statusCode, null, Integer.valueOf(statusCode), 2);
        }
    }
}
