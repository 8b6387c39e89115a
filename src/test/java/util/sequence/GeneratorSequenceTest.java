/*
 * Checks that GeneratorSequence starts from the seed's value and applies the next function until
 * it returns null; in the example 1 doubles up to 16, and the null that follows ends the sequence.
 */
package util.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class GeneratorSequenceTest {
    @Test
    public void generatesUntilTheFirstNull() {
        GeneratorSequence<Integer> doubling = new GeneratorSequence<>(() -> 1, it -> it < 16 ? it * 2 : null);
        assertEquals(Arrays.asList(1, 2, 4, 8, 16), SequencesKt.toList(doubling));

        // A null seed yields nothing at all, so next() throws NoSuchElementException.
        Iterator<Integer> empty = new GeneratorSequence<Integer>(() -> null, it -> it).iterator();
        assertFalse(empty.hasNext());
        assertThrows(NoSuchElementException.class, empty::next);
    }
}
