// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

public class ApiResponse {
    public Object body;
    public RawResponse raw;
}
