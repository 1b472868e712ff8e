// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

public class Strings {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
