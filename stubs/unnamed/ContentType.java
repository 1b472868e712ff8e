// Stand-in for the HTTP client library (renamed internals): A media type such as "application/json; charset=utf-8".
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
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
    public static ContentType parse(String value) {
        Matcher matcher = PATTERN.matcher(value);
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + '"');
        }
        String charset = null;
        // Parameters are split on ';' without validation, so a malformed one is skipped here,
        // whereas the HTTP client library rejects it with IllegalArgumentException.
        for (String parameter : value.substring(matcher.end()).split(";")) {
            int eq = parameter.indexOf('=');
            if (eq > 0 && parameter.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = parameter.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return new ContentType(value, matcher.group(1).toLowerCase(Locale.US), matcher.group(2).toLowerCase(Locale.US), charset);
    }

    public String toString() {
        return mediaType;
    }
}
