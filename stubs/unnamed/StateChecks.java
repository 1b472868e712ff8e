// Stand-in for the media player library (renamed internals): only the members its callers use.
package unnamed;

public class StateChecks {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
