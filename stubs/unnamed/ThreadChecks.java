// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class ThreadChecks {
    public static void checkInput(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
