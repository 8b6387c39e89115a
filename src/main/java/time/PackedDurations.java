/*
 * Encodes durations into the packed long: ofNanos(3) is 6 and ofMillis(3) is 7.
 */
package time;

/**
 * The packed-duration builders of kotlin.time that Java cannot call (see Durations).
 */
public final class PackedDurations {
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    /** Clamps milliseconds to the finite range. */
    public static long clampMillis(long millis) {
        // ofMillis shifts left, so milliseconds past plus or minus MAX_MILLIS would overflow;
        // callers clamp first, as Durations.addMillisAndNanos does.
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
    }

    /** A duration of milliseconds. */
    public static long ofMillis(long millis) {
        return (millis << 1) + 1;
    }

    /** A duration of nanoseconds. */
    public static long ofNanos(long nanos) {
        return nanos << 1;
    }
}
