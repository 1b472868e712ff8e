// Stand-in for the UI toolkit's packing of two floats into one long (first in the high 32 bits).
package unnamed;

public final class FloatPacking {
    private FloatPacking() {
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
