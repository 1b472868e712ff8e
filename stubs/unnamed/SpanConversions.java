package unnamed;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;

// Stand-in for the language library's duration conversions (library internal): a count in a unit
// becomes TimeSpan nanoseconds, saturating.
public final class SpanConversions {
    private SpanConversions() {
    }

    public static long toDuration(long value, DurationUnit unit) {
        TimeUnit timeUnit = TimeUnit.valueOf(unit.name());
        long nanos = timeUnit.toNanos(value);
        return TimeSpan.clamp(nanos);
    }
}
