// Stand-in for the runtime's string concatenation helper.
package unnamed;

public final class KeyFormatter {
    private KeyFormatter() {
    }

    public static String format(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
