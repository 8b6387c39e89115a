/*
 * Represents an arithmetic run of ints. The end is rounded once, in the constructor, to the last
 * reachable value, so isEmpty and the iterator work from the same bounds.
 */
package app.util.range;

import kotlin.internal.ProgressionUtilKt;

import kotlin.collections.IntIterator;

/**
 * Ints from first by step; last is the final value the step reaches without passing the given end.
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int end, int step) {
        this.first = first;
        // Example: first 1, end 10 and step 4 give 1, 5 and 9, so last is 9; first 10, end 1 and
        // step -3 give last 1.
        this.last = ProgressionUtilKt.getProgressionLastElement(first, end, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public IntIterator iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
