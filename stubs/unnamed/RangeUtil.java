// Stand-in for the UI toolkit's packing of a text range into one long (start high, end low).
package unnamed;

public final class RangeUtil {
    private RangeUtil() {
    }

    public static long pack(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
