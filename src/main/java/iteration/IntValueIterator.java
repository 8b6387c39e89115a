package iteration;

import java.util.Iterator;

/**
 * An iterator over ints that hands each one out unboxed through nextInt.
 */
public abstract class IntValueIterator implements Iterator<Integer> {
    @Override
    public final Integer next() {
        return nextInt();
    }

    public abstract int nextInt();
}
