// Stand-in for the HTTP client library (renamed internals): A media type such as "application/json; charset=utf-8".
package unnamed;

import java.util.regex.Pattern;

public final class ContentType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;
    public static final Pattern PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }
    public String toString() {
        return mediaType;
    }
}
