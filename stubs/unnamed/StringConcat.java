// Stand-in for the runtime's string concatenation into a sized builder.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
