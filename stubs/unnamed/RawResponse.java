// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

public class RawResponse {
    public int code;
    public String message;
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
