/*
 * Stores hour, minute and second in bytes and does all comparing, hashing and arithmetic through
 * the second of the day, 0 to 86399. The factories reject anything out of range, so every instance
 * is a valid clock time.
 */
package time;

import java.io.Serializable;

/**
 * A time of day, or a span under a day, to the second. Equal values have the same hour, minute
 * and second; toString gives hh:mm:ss.
 */
public final class TimeValue implements Comparable<TimeValue>, Serializable {
    public final byte hour;
    public final byte minute;
    public final byte second;

    private TimeValue(int hour, int minute, int second) {
        this.hour = (byte) hour;
        this.minute = (byte) minute;
        this.second = (byte) second;
    }

    public static TimeValue of(int hour, int minute) {
        return of(hour, minute, 0);
    }

    public static TimeValue of(int hour, int minute, int second) {
        if (hour < 0 || hour > 23 || minute < 0 || minute > 59 || second < 0 || second > 59) {
            throw new IllegalArgumentException("Invalid time " + hour + ":" + minute + ":" + second);
        }
        return new TimeValue(hour, minute, second);
    }

    public static TimeValue of(long secondOfDay) {
        // Example: 3725 gives 01:02:05. Negative input, or 86400 and above, fails the range check
        // in of(hour, minute, second).
        return of((int) (secondOfDay / 3600), (int) (secondOfDay / 60 % 60), (int) (secondOfDay % 60));
    }

    public int toSecondOfDay() {
        return hour * 3600 + minute * 60 + second;
    }

    // Wraps around midnight, as a clock does.
    public TimeValue plusSeconds(long seconds) {
        // floorMod keeps the sum within 0 to 86399 even for negative seconds: 00:00:30 minus 60
        // gives 86370, which is 23:59:30.
        return of(Math.floorMod(toSecondOfDay() + seconds, 86400L));
    }

    @Override
    public int compareTo(TimeValue other) {
        return Integer.compare(toSecondOfDay(), other.toSecondOfDay());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeValue && ((TimeValue) other).toSecondOfDay() == toSecondOfDay();
    }

    @Override
    public int hashCode() {
        return toSecondOfDay();
    }

    @Override
    public String toString() {
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }
}
