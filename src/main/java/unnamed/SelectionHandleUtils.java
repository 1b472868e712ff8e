/*
 * Holds a property key labelled "SelectionHandleInfo" and a helper that edits a pair of floats
 * packed into one long.
 */
package unnamed;

public abstract class SelectionHandleUtils {
    public static final PropertyKey TAG = new PropertyKey("SelectionHandleInfo");

    /**
     * The high 32 bits and low 32 bits are each read as a float; only the low one is lowered by 1
     * before repacking, e.g. (3.0, 5.0) becomes (3.0, 4.0).
     */
    public static final long decrementSecondFloat(long a) {
        float f1 = Float.intBitsToFloat((int) (a >> 32));
        float f2 = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) - 1.0F;
        return ((long) Float.floatToRawIntBits(f1) << 32) |
                (Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
    }
}
