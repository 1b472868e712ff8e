// Stand-in for the renamed null-check helpers of the bundled libraries.
package unnamed;

public final class NullChecks extends Checks {
    public static <T> T requireNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNotNull(T value, String message) {
        return checkNotNull(value, message);
    }
}
