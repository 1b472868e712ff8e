// Stand-in for the runtime's hash-combining helpers (renamed internal): adds a field's hash and multiplies.
package unnamed;

public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
