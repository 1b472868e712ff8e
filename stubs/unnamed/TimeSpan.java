package unnamed;

// Stand-in for the language library's duration values (library internal, inline-class helpers a
// Java caller cannot name): a duration is a count of nanoseconds, saturating at the infinities.
public final class TimeSpan {
    public static final long INFINITE = Long.MAX_VALUE;
    public static final long NEGATIVE_INFINITE = -Long.MAX_VALUE;

    private TimeSpan() {
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEGATIVE_INFINITE;
    }

    public static long plus(long a, long b) {
        if (isInfinite(a)) {
            if (isInfinite(b) && a != b) {
                throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
            }
            return a;
        }
        if (isInfinite(b)) {
            return b;
        }
        long sum = a + b;
        if (((a ^ sum) & (b ^ sum)) < 0) {
            return sum < 0 ? INFINITE : NEGATIVE_INFINITE;
        }
        return clamp(sum);
    }

    public static long negate(long duration) {
        return -duration;
    }

    static long clamp(long nanos) {
        return Math.max(NEGATIVE_INFINITE, Math.min(INFINITE, nanos));
    }
}
