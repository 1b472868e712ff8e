// Stand-in for the HTTP client library (renamed internals): only the members its callers use.
package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;

public class ContentTypes {
    /** The account kit's request body type. */
    public static final ContentType JSON = parse("application/json; charset=utf-8");

    public static ContentType parse(String value) {
        Matcher matcher = ContentType.PATTERN.matcher(value);
        if (!matcher.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + value + '"');
        }
        String charset = null;
        for (String parameter : value.substring(matcher.end()).split(";")) {
            int eq = parameter.indexOf('=');
            if (eq > 0 && parameter.substring(0, eq).trim().equalsIgnoreCase("charset")) {
                charset = parameter.substring(eq + 1).trim().replace("\"", "");
            }
        }
        return new ContentType(value, matcher.group(1).toLowerCase(Locale.US), matcher.group(2).toLowerCase(Locale.US), charset);
    }
}
