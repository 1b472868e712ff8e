// Stand-in for the serialization library's type helper.
package unnamed;

public final class AppUtils {
    private AppUtils() {
    }

    /** The raw class of the token, with primitives boxed. */
    public static Class unwrapClass(TypeKey key) {
        Class type = key.rawType;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /** The value, or NullPointerException with the message when it is null. */
    public static <T> T checkNotNullMessage(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void ensure(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }
}
