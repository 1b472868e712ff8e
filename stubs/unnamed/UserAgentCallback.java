// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

public interface UserAgentCallback {
    void onResponse(String response);
}
