// Stand-in for the image library's fixed header value.
package unnamed;

public final class HeaderValue {
    public final String value;

    public HeaderValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
