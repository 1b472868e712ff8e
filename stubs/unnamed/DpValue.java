// Stand-in for the UI toolkit's density-independent length.
package unnamed;

public final class DpValue {
    public final float value;

    public DpValue(float value) {
        this.value = value;
    }

    /** Equality of two lengths, where NaN (unspecified) equals NaN. */
    public static boolean equalsValue(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
