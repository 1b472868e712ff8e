// Stand-in for the runtime's string concatenation helper.
package unnamed;

public final class KeyFormatter {
    private KeyFormatter() {
    }

    public static String format(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Appends the two parts and returns the whole text. */
    public static String appendAll(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** Appends the parts in order. */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The parts joined in order (null parts as "null"). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
