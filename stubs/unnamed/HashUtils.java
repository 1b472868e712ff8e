// Stand-in for the runtime's string concatenation helper.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
