package de;

/**
 * The helpers of kotlin.time.Duration that Java cannot call. A duration is a packed long: its
 * nanoseconds shifted left by one (low bit 0), or its milliseconds shifted left by one plus 1.
 */
public final class b_2 {
    public static final a_2 a = new a_2();

    /** The largest finite milliseconds; plus and minus this are the two infinities. */
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;

    public static final class a_2 {
    }

    /** Whether the duration is infinite. */
    public static boolean d(long rawValue) {
        return rawValue == b0.d_2.b(MAX_MILLIS) || rawValue == b0.d_2.b(-MAX_MILLIS);
    }

    /** Whether the duration holds nanoseconds. */
    public static boolean c(long rawValue) {
        return ((int) rawValue & 1) == 0;
    }

    /** Adds nanoseconds to milliseconds: in nanoseconds while the sum fits, else in milliseconds. */
    public static long a(long millis, long nanos) {
        long nanosInMillis = nanos / 1000000;
        long sumMillis = millis + nanosInMillis;
        if (-4611686018426L <= sumMillis && sumMillis <= 4611686018426L) {
            return b0.d_2.c(sumMillis * 1000000 + (nanos - nanosInMillis * 1000000));
        }
        return b0.d_2.b(b0.d_2.a(sumMillis));
    }
}
