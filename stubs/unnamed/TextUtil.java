// Stand-in for the runtime's string building helper (renamed internal): appends the parts and returns the text.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** The capacity for two fixed lengths and a string. */
    public static int sumLength(int first, int second, String text) {
        return first + second + text.length();
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
