// Stand-in for the UI toolkit's float packing: a float's raw bits.
package unnamed;

public final class Packing {
    private Packing() {
    }

    public static long packFloat(float value) {
        return Float.floatToRawIntBits(value);
    }
}
