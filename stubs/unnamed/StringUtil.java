// Stand-in for the media library's string helper (renamed internal): lower case independent of the default locale.
package unnamed;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() {
    }

    public static String toLowerInvariant(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
