/*
 * Iterator over an arithmetic int progression that runs from a start value to last by step, for
 * positive or negative steps.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntRangeIterator
extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int n, int n2, int n3) {
        super();
        this.step = n3;
        this.last = n2;
        // The progression is empty when the start is already past last in the step's direction.
        // next is then set to last, so the first nextInt finds next == last with hasMore false and
        // throws.
        boolean more = n3 > 0 ? n <= n2 : n >= n2;
        this.hasMore = more;
        if (!more) {
            n = n2;
        }
        this.next = n;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int n2 = this.next;
        int n3 = this.last;
        // Iteration ends only when next equals last exactly, so last must be a whole number of
        // steps from the start. Example: (1, 7, 3) yields 1, 4, 7.
        if (n2 == n3) {
            boolean bl = this.hasMore;
            if (bl) {
                this.hasMore = false;
                return n2;
            }
            CollectionJoiner.throwNoSuchElement(null);
            return 0;
        }
        this.next = this.step + n2;
        return n2;
    }
}
