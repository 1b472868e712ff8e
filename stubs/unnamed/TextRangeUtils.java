// Stand-in for the UI toolkit's packed text range: start in the high 32 bits, end in the low.
package unnamed;

public final class TextRangeUtils {
    private TextRangeUtils() {
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }

    public static int end(long range) {
        return (int) (range & 0xffffffffL);
    }
}
