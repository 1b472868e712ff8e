// Stand-in for the renamed empty-collection singleton of the Kotlin standard library.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class EmptyCollections extends AbstractList<Object> implements RandomAccess {
    public static final EmptyCollections EMPTY = new EmptyCollections();
    /** TaggedHolder's name for EMPTY. */
    public static final java.util.List EMPTY_LIST = EMPTY;

    private EmptyCollections() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
