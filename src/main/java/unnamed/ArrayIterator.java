/*
 * Abstract read-only iterator over the slice of an array below an exclusive end. reset() points it
 * at new data, hasNext() compares the cursor with end, and subclasses supply next().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, KMappedMarker {
    /**
     * Starts as an empty array, so the fields are never null before the first reset().
     */
    public Object[] array = new Object[0];
    public int end;
    public int index;

    public final void reset(Object[] array, int end, int index) {
        this.array = array;
        this.end = end;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final void remove() {
        // Always throws, because the iterated data is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
