// Stand-in for small standard-library helpers (renamed Kotlin/JDK utilities): only the members its callers use.
package unnamed;

public class Strings {
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** Reports a status the caller cannot handle: the message followed by the status. */
    public static void unexpectedStatus(Object status, String message) {
        android.util.Log.e("Strings", message + status);
    }
}
