package unnamed;

// Stand-in for the UI toolkit's text units (renderer, draws nothing): a unit is a long with its
// type in bits 32-39 (1 = sp, 2 = em) and its float value in the low 32 bits.
public final class TextUnits {
    public static final long SP = 1L << 32;
    public static final long EM = 2L << 32;

    private TextUnits() {
    }

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return pack(SP, value);
    }

    public static long sp(float value) {
        return pack(SP, value);
    }

    public static long sp(double value) {
        return pack(SP, (float) value);
    }

    public static long rawType(long unit) {
        return unit & 0xFF00000000L;
    }

    public static float rawValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    public static boolean sameType(long a, long b) {
        return rawType(a) == rawType(b);
    }

    public static void requireSameType(long a, long b) {
        if (!sameType(a, b)) {
            throw new IllegalArgumentException("Cannot perform operation for different text unit types");
        }
    }
}
