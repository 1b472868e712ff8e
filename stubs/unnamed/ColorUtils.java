package unnamed;

// Stand-in for the UI toolkit's colour values and helpers (renderer, draws nothing). A colour is a
// long with the ARGB int in its high 32 bits.
public final class ColorUtils {
    public static final long PRIMARY = fromArgb(0xFF7C4DFFL);
    public static final long SURFACE = fromArgb(0xFF1E1E1EL);
    public static final long DEFAULT = fromArgb(0xFFFFFFFFL);
    public static final long OUTLINE = fromArgb(0x1AFFFFFFL);
    public static final long baseTone = fromArgb(0xFFFFFFFFL);
    public static final long contrastTone = fromArgb(0xFF2A2A2AL);
    public static final long UNSPECIFIED = 16L;

    private ColorUtils() {
    }

    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** The same colour with its alpha replaced by alpha (0..1). */
    public static long withAlpha(long color, float alpha) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb(((long) a << 24) | (argb & 0xFFFFFFL));
    }

    /** Linear blend of two colours, channel by channel. */
    public static long lerpColor(long start, long stop, float fraction) {
        int a = toArgb(start);
        int b = toArgb(stop);
        long out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF;
            int cb = (b >>> shift) & 0xFF;
            out |= (long) (Math.round(ca + (cb - ca) * fraction) & 0xFF) << shift;
        }
        return fromArgb(out);
    }

    /** lerpColor with the fraction first, as some callers pass it. */
    public static long lerpColor(float fraction, long start, long stop) {
        return lerpColor(start, stop, fraction);
    }
}
