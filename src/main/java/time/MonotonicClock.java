/*
 * Shared singleton that hands out time marks from the nanosecond monotonic source; its string form
 * matches that source's.
 */
package time;

import java.util.Objects;

public final class MonotonicClock {
    public static final MonotonicClock INSTANCE = new MonotonicClock();
    public final MonotonicTimeSource source = MonotonicTimeSource.INSTANCE;

    public final TimeMark markNow() {
        return source.markNow();
    }

    @Override
    public final String toString() {
        Objects.requireNonNull(MonotonicTimeSource.INSTANCE);
        return "TimeSource(System.nanoTime())";
    }
}
