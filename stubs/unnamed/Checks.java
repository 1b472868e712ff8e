// Stand-in for the renamed precondition helpers of the bundled libraries (Guava/AndroidX style):
// each check throws the matching exception when it fails.
package unnamed;

public class Checks {
    /** AppServiceAdapter.SHARED_CHECKS is built with a kind number; it only stands for the helpers. */
    public final int kind;

    public Checks() {
        this(0);
    }

    /**
     * The kind is only stored; no check here reads it.
     */
    public Checks(int kind) {
        this.kind = kind;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object arg, String format) {
        if (value == null) {
            throw new NullPointerException(String.format(format, arg));
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireArgument(boolean condition) {
        checkArgument(condition);
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static String requireNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static Void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static Void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
