/*
 * Tests IntRange and IntProgression: equality, hashing, toString and iteration of a closed range,
 * and where a progression with a positive or negative step stops. The values helper drains a
 * progression through forEach into a list, so whole sequences compare in one assertion.
 */
package app.util.range;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IntRangeTest {
    private static List<Integer> values(IntProgression progression) {
        List<Integer> values = new ArrayList<>();
        progression.forEach(values::add);
        return values;
    }

    @Test
    public void rangesCompareHashAndIterate() {
        IntRange range = new IntRange(2, 5);
        assertEquals(new IntRange(2, 5), range);
        assertNotEquals(new IntRange(2, 6), range);
        // The exact hash is pinned: 67 for 2..5 and, below, -1 for any empty range, so changing
        // how the hash is computed breaks this test.
        assertEquals(67, range.hashCode());
        assertEquals(Arrays.asList(2, 3, 4, 5), values(range));

        // Every empty range equals every other, whatever its bounds.
        IntRange empty = new IntRange(3, 1);
        assertEquals(IntRange.EMPTY, empty);
        assertEquals(-1, empty.hashCode());
        // Equality ignores an empty range's bounds, but toString still prints them as given.
        assertEquals("3..1", empty.toString());
        assertFalse(empty.iterator().hasNext());

        // A step that passes the end stops at the last value it reaches.
        assertEquals(Arrays.asList(1, 4, 7), values(new IntProgression(1, 8, 3)));
        // With step -3 from 7 toward 0 the values are 7, 4 and 1; the next value, -2, would pass
        // 0, so iteration ends at 1.
        assertEquals(Arrays.asList(7, 4, 1), values(new IntProgression(7, 0, -3)));
    }
}
