// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

public class TextJoin {
    public static String join(String first, String second) {
        return first + second;
    }
}
