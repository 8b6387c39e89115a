/*
 * Time source whose marks record System.nanoTime() when taken and later report the elapsed time as
 * a packed duration long. markNow() builds a SourceTimeMark that points back at its source.
 * elapsedNow() reads the source's unit and converts the raw nanosecond difference into a
 * nanosecond duration, or into milliseconds if it is too large. It then adds a zero duration to
 * the result, which re-normalizes it. The low bit of each packed long tells whether the rest of
 * the value is nanoseconds or milliseconds.
 */
package time;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public abstract class AbstractTimeSource {
    /**
     * Unit in which the raw nanoTime difference is read; it is fixed at construction.
     */
    public final DurationUnit unit;

    public final TimeMark markNow() {
        long nanoTime = System.nanoTime();
        return new SourceTimeMark(nanoTime, this);
    }

    public AbstractTimeSource(DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.unit = unit;
    }

    public static final class SourceTimeMark extends TimeMark {
        public final long startedAt;
        public final AbstractTimeSource source;

        @Override
        public final long elapsedNow() {
            // The cast limits marks to a MonotonicTimeSource source; a mark from any other
            // subclass throws ClassCastException here.
            Objects.requireNonNull((MonotonicTimeSource) this.source);
            long elapsed = System.nanoTime() - this.startedAt;
            DurationUnit unit = this.source.unit;
            Intrinsics.checkNotNullParameter(unit, "unit");
            DurationUnit sourceUnit = DurationUnit.NANOSECONDS;
            Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
            // Largest value in the source's unit that still fits a nanosecond duration
            long maxValue = DurationUnitKt.toTimeUnit(unit).convert(4611686018426999999L, DurationUnitKt.toTimeUnit(sourceUnit));
            long result;
            // Inside the range the value stays in nanoseconds, so with unit NANOSECONDS an elapsed
            // 1500 stays 1500 ns. Beyond the range it is converted to milliseconds and clamped
            // instead.
            if (-maxValue <= elapsed && elapsed <= maxValue) {
                result = PackedDurations.ofNanos(DurationUnitKt.toTimeUnit(sourceUnit).convert(elapsed, DurationUnitKt.toTimeUnit(unit)));
            } else {
                DurationUnit targetUnit = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
                result = PackedDurations.ofMillis(PackedDurations.clampMillis(DurationUnitKt.toTimeUnit(targetUnit).convert(elapsed, DurationUnitKt.toTimeUnit(unit))));
            }
            // Adds a zero duration; the low bit of a packed duration marks its precision
            long zero = ((int) 0L & 1) + 0L;
            if (Durations.isInfinite(result)) {
                if (Durations.isInfinite(zero) && (zero ^ result) < 0L) {
                    throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                }
            } else if (Durations.isInfinite(zero)) {
                result = zero;
            } else {
                // A set bit means milliseconds, since in that case result is passed as the
                // millisecond part to addMillisAndNanos. Zero has bit 0, so a millisecond result
                // takes the mixed branch.
                int resultPrecision = (int) result & 1;
                if (resultPrecision == ((int) zero & 1)) {
                    long sum = (result >> 1) + (zero >> 1);
                    if (Durations.isInNanos(result)) {
                        if (-4611686018426999999L <= sum && sum < 4611686018427000000L) {
                            result = PackedDurations.ofNanos(sum);
                        } else {
                            result = PackedDurations.ofMillis(sum / 1000000);
                        }
                    } else if (-4611686018426L <= sum && sum < 4611686018427L) {
                        result = PackedDurations.ofNanos(sum * 1000000);
                    } else {
                        result = PackedDurations.ofMillis(PackedDurations.clampMillis(sum));
                    }
                } else {
                    long first;
                    long second;
                    if (resultPrecision == 1) {
                        first = result >> 1;
                        second = zero >> 1;
                    } else {
                        first = zero >> 1;
                        second = result >> 1;
                    }
                    result = Durations.addMillisAndNanos(first, second);
                }
            }
            return result;
        }

        public SourceTimeMark(long startedAt, AbstractTimeSource source) {
            this.startedAt = startedAt;
            this.source = source;
        }
    }
}
