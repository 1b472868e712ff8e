package unnamed;

// Stand-in for the UI toolkit's packed offsets (renderer, draws nothing): x and y floats in the
// high and low 32 bits of a long.
public final class Offsets {
    private Offsets() {
    }

    public static long of(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    public static long minus(long a, long b) {
        return of(x(a) - x(b), y(a) - y(b));
    }
}
