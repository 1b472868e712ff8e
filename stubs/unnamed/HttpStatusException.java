// Stand-in for the HTTP client's error for a non-successful response.
package unnamed;

public final class HttpStatusException extends RuntimeException {
    public final transient HttpResponse response;

    public HttpStatusException(HttpResponse response) {
        super("HTTP " + response.raw.code + " " + response.raw.message);
        this.response = response;
    }
}
