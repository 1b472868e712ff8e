// Stand-in for the UI toolkit's packed text range.
package unnamed;

/**
 * Packs a range into one long, with the start in the high 32 bits and the end in the low 32 bits.
 */
public final class SelectionRange {
    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) packed;
    }

    public static boolean isCollapsed(long packed) {
        return start(packed) == end(packed);
    }

    public static String describe(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ")";
    }

    @Override
    public String toString() {
        return describe(packed);
    }
}
