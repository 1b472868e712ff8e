/*
 * Double helpers that read the IEEE exponent and significand: a base-2 logarithm rounded up, and
 * tests for exact integers and powers of two.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleMathUtil {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Math.log(2.0);
    }

    /**
     * Returns the smallest n with 2^n >= x: the exponent of x, plus one unless x is a power of
     * two. For example, 8.0 gives 3, 5.0 gives 3 and 0.75 gives 0.
     */
    public static int log2Ceiling(double x) {
        // The mode is fixed at CEILING, so only that case of the switch runs.
        RoundingMode roundingMode = RoundingMode.CEILING;
        boolean increment = false;
        Checks.checkArgument("x must be positive and finite", x > 0.0 && DoubleBits.isFinite(x));
        int exponent = Math.getExponent(x);
        if (Math.getExponent(x) >= -1022) {
            switch (roundingMode) {
                case UNNECESSARY:
                    RoundingChecks.checkExact(isPowerOfTwo(x));
                    return exponent;
                case FLOOR:
                    return exponent;
                case CEILING:
                    increment = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    increment = (exponent < 0) & !isPowerOfTwo(x);
                    break;
                case UP:
                    increment = (exponent >= 0) & !isPowerOfTwo(x);
                    break;
                case HALF_EVEN:
                case HALF_UP:
                case HALF_DOWN:
                    double longBitsToDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(x) & 4503599627370495L) | 4607182418800017408L);
                    increment = longBitsToDouble * longBitsToDouble > 2.0;
                    break;
                default:
                    throw new AssertionError();
            }
            if (!increment) {
                return exponent;
            }
            return exponent + 1;
        }
        // subnormal value: scale by 2^52 and correct the exponent
        return log2Ceiling(4.503599627370496E15d * x) - 52;
    }




    /**
     * True for 0 and for finite values whose fraction bits, 52 minus the significand's trailing
     * zeros, fit within the exponent. 6.0 needs 1 bit at exponent 2, so it is true; 2.5 needs 2
     * bits at exponent 1, so it is false.
     */
    public static boolean isExactInt(double d) {
        if (DoubleBits.isFinite(d)) {
            return d == 0.0d || (52 - Long.numberOfTrailingZeros(DoubleBits.getSignificand(d))) <= Math.getExponent(d);
        }
        return false;
    }

    /**
     * True when the significand of a positive finite x has exactly one set bit.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0d && DoubleBits.isFinite(x)) {
            long d = DoubleBits.getSignificand(x);
            if (((-1 + d) & d) == 0) {
                return true;
            }
        }
        return false;
    }

}
