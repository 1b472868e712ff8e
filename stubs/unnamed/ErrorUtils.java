// Stand-in for the UI toolkit's precondition helper.
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
