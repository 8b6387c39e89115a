/*
 * Walks an arithmetic sequence from first to last by step, as an IntIterator that also yields last
 * itself.
 */
package app.util.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        // The sequence is empty when a positive step starts past last, or when a zero or negative
        // step starts below last.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasRemaining = hasElements;
        if (!hasElements) {
            first = last;
        }
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Iteration ends only when next equals end exactly, so last must be reachable from first
        // in whole steps. For example, 1, 7, 3 yields 1, 4, 7 and then stops. An empty iterator
        // starts at end with hasRemaining false, so its first nextInt throws.
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
