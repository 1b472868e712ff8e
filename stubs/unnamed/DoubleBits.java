// Stand-in for the math library's double bit helpers (renamed internal).
package unnamed;

public final class DoubleBits {
    private DoubleBits() {
    }

    public static boolean isFinite(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** The 53-bit significand: the implicit leading 1 for normal values, the shifted fraction for subnormal ones. */
    public static long getSignificand(double d) {
        int exponent = Math.getExponent(d);
        long bits = Double.doubleToRawLongBits(d) & 0xFFFFFFFFFFFFFL;
        return exponent == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }
}
