// Stand-in for the UI toolkit's precondition helper.
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Throws with the message followed by the value (capacity: the text's expected length). */
    public static void throwWithValue(int value, int capacity, String message) {
        throw new IllegalArgumentException(new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
