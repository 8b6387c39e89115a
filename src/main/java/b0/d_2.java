package b0;

/**
 * The packed-duration builders of kotlin.time that Java cannot call (see de.b_2).
 */
public final class d_2 {
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    /** Clamps milliseconds to the finite range. */
    public static long a(long millis) {
        return Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
    }

    /** A duration of milliseconds. */
    public static long b(long millis) {
        return (millis << 1) + 1;
    }

    /** A duration of nanoseconds. */
    public static long c(long nanos) {
        return nanos << 1;
    }
}
