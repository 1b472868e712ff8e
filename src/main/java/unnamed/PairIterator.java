/*
 * Walks a flat array two slots at a time, pairing each adjacent value with the next and wrapping
 * them with the owning PairFactory in a new Pair.
 */
package unnamed;

public final class PairIterator extends ArrayIterator {
    public final PairFactory owner;

    public PairIterator(PairFactory pairFactory) {
        this.owner = pairFactory;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] objArr = this.array;
        Object obj = objArr[i];
        Object obj2 = objArr[i + 1];
        PairFactory pairFactory = this.owner;
        return new Pair(pairFactory, obj, obj2);
    }
}
