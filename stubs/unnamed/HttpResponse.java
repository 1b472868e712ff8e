// Stand-in for an HTTP client's typed response: the raw response and the converted body (null when there is none).
package unnamed;

public class HttpResponse {
    public final RawResponse raw;
    public final Object body;

    public HttpResponse(RawResponse raw, Object body) {
        this.raw = raw;
        this.body = body;
    }
}
