/*
 * Reads and builds packed duration longs through the PackedDurations encoders, so the bit layout
 * is defined in one place. addMillisAndNanos keeps the nanosecond form while it fits and otherwise
 * falls back to whole, clamped milliseconds.
 */
package time;

/**
 * The helpers of kotlin.time.Duration that Java cannot call. A duration is a packed long: its
 * nanoseconds shifted left by one (low bit 0), or its milliseconds shifted left by one plus 1.
 */
public final class Durations {
    /** The largest finite milliseconds; plus and minus this are the two infinities. */
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    /** Whether the duration is infinite. */
    public static boolean isInfinite(long rawValue) {
        // ofMillis(MAX_MILLIS) is Long.MAX_VALUE and ofMillis(-MAX_MILLIS) is Long.MIN_VALUE + 3;
        // these are the only two values that count as infinite.
        return rawValue == PackedDurations.ofMillis(MAX_MILLIS) || rawValue == PackedDurations.ofMillis(-MAX_MILLIS);
    }

    /** Whether the duration holds nanoseconds. */
    public static boolean isInNanos(long rawValue) {
        return ((int) rawValue & 1) == 0;
    }

    /** Adds nanoseconds to milliseconds: in nanoseconds while the sum fits, else in milliseconds. */
    public static long addMillisAndNanos(long millis, long nanos) {
        // Example: millis 5 and nanos 2,500,000 give 2 whole ms and a sum of 7, so the result is
        // 7,500,000 ns, packed as 15,000,000. Division truncates toward zero, so the leftover
        // keeps the sign of nanos.
        long nanosInMillis = nanos / 1000000;
        long sumMillis = millis + nanosInMillis;
        if (-4611686018426L <= sumMillis && sumMillis <= 4611686018426L) {
            return PackedDurations.ofNanos(sumMillis * 1000000 + (nanos - nanosInMillis * 1000000));
        }
        return PackedDurations.ofMillis(PackedDurations.clampMillis(sumMillis));
    }
}
