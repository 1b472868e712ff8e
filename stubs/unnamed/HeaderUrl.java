// Stand-in for the image library's URL with request headers.
package unnamed;

public final class HeaderUrl {
    public final String url;
    public final HeaderSet headers;

    public HeaderUrl(String url, HeaderSet headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return url;
    }
}
