// Stand-in for the runtime's string concatenation helper.
package unnamed;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String a, String b) {
        return a + b;
    }

    /** prefix followed by the number, e.g. (3, "") gives "3". */
    public static String formatPosition(int position, String prefix) {
        return prefix + position;
    }

    /** Closes the resource. */
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
