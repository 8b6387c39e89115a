/*
 * Marks the monotonic clock, sleeps 5 ms and checks the packed elapsed value: the low bit is 0 and
 * the rest is at least 5,000,000 ns.
 */
package time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MonotonicClockTest {
    @Test
    public void elapsedTimeCoversASleepInNanoseconds() throws InterruptedException {
        TimeMark mark = MonotonicClock.INSTANCE.markNow();
        Thread.sleep(5);
        long elapsed = mark.elapsedNow();
        // A short duration is packed as nanoseconds shifted left by one.
        assertEquals(0, elapsed & 1);
        assertTrue(elapsed >> 1 >= 5_000_000L);
    }
}
