/*
 * Singleton time source over System.nanoTime() with nanoseconds as its unit, so elapsed
 * differences are read without conversion.
 */
package time;

import kotlin.time.DurationUnit;

public final class MonotonicTimeSource extends AbstractTimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    public MonotonicTimeSource() {
        super(DurationUnit.NANOSECONDS);
    }

    @Override
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
