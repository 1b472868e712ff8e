package unnamed;

// Stand-in for the UI toolkit's layout constraints (renderer; nothing here is measured by the
// stand-in, but measure code reads them): min/max width and height in px packed into a long, 16
// bits each (minW, maxW, minH, maxH from the low bits); 0xFFFF means unbounded.
public final class ConstraintsValue {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int MASK = 0xFFFF;

    public final long packed;

    public ConstraintsValue(long packed) {
        this.packed = packed;
    }

    private static long field(int value) {
        return value == INFINITY ? MASK : Math.min(value, MASK - 1);
    }

    private static int read(long packed, int shift) {
        int value = (int) ((packed >>> shift) & MASK);
        return value == MASK ? INFINITY : value;
    }

    public static long make(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (maxWidth < minWidth || maxHeight < minHeight || minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException("Invalid constraints " + minWidth + ".." + maxWidth + " x " + minHeight + ".." + maxHeight);
        }
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }

    /** make with defaulted arguments: bits 1, 2, 4, 8 of defaults give 0, unbounded, 0, unbounded. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return make((defaults & 1) != 0 ? 0 : minWidth, (defaults & 2) != 0 ? INFINITY : maxWidth,
                (defaults & 4) != 0 ? 0 : minHeight, (defaults & 8) != 0 ? INFINITY : maxHeight);
    }

    /** The constraints with the given values; bits 1, 2, 4, 8 of defaults keep the old ones. */
    public static long copy(long packed, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaults) {
        return make((defaults & 1) != 0 ? minWidth(packed) : minWidth, (defaults & 2) != 0 ? maxWidth(packed) : maxWidth,
                (defaults & 4) != 0 ? minHeight(packed) : minHeight, (defaults & 8) != 0 ? maxHeight(packed) : maxHeight);
    }

    public static int minWidth(long packed) {
        return read(packed, 0);
    }

    public static int maxWidth(long packed) {
        return read(packed, 16);
    }

    public static int minHeight(long packed) {
        return read(packed, 32);
    }

    public static int maxHeight(long packed) {
        return read(packed, 48);
    }

    public static boolean hasBoundedWidth(long packed) {
        return maxWidth(packed) != INFINITY;
    }

    public static boolean hasBoundedHeight(long packed) {
        return maxHeight(packed) != INFINITY;
    }

    public static int constrainWidth(int width, long packed) {
        return Math.max(minWidth(packed), Math.min(width, maxWidth(packed)));
    }

    public static int constrainHeight(int height, long packed) {
        return Math.max(minHeight(packed), Math.min(height, maxHeight(packed)));
    }

    /** A size (width in the high 32 bits, height in the low) brought within the constraints. */
    public static long constrain(long packed, long size) {
        int width = constrainWidth((int) (size >> 32), packed);
        int height = constrainHeight((int) size, packed);
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
