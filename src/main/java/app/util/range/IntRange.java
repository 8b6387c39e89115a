/*
 * An inclusive step-1 range of ints whose equality and hashing treat every empty range as one
 * value.
 */
package app.util.range;

public final class IntRange extends IntProgression {
    public static final Companion COMPANION = new Companion();
    public static final IntRange EMPTY = new IntRange(1, 0);

    public static final class Companion {
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals EMPTY (1..0).
            // Otherwise both ends must match.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                int first = this.first;
                IntProgression intProgression = (IntRange) obj;
                if (first != intProgression.first || this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // The constant -1 keeps hashing consistent with equals for empty ranges. A non-empty
            // range such as 2..5 hashes to 2*31+5 = 67.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
