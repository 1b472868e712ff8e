/*
 * Presents a SortedSet view that shows only the underlying elements accepted by the predicate. The
 * head, sub and tail views wrap the matching range of the underlying set with the same predicate.
 * first scans upward and last steps downward until an element matches.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredCollection implements SortedSet {

    public FilteredSortedSet(Set set, Matcher2 predicate) {
        super(set, predicate);
    }

    @Override
    public final Comparator comparator() {
        return ((SortedSet)unfiltered).comparator();
    }

    @Override
    public final Object first() {
        Iterator iterator = unfiltered.iterator();
        // These getClass calls act as null checks: a null iterator or predicate throws
        // NullPointerException before the scan starts.
        iterator.getClass();
        predicate.getClass();
        do {
            if (!iterator.hasNext())
                break;
            Object o = iterator.next();
            if (predicate.matches(o))
                return o;
        } while (true);
        // When no element matches, this call ends the method, and the return below is only reached
        // if the call comes back.
        CollectionJoiner.throwNoSuchElement(null);
        return null;
    }

    @Override
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet)unfiltered).headSet(obj), predicate);
    }

    @Override
    public final Object last() {
        SortedSet sortedSet = (SortedSet)unfiltered;
        Object o;
        while(true) {
            // For example, with {1, 2, 3} and a predicate that accepts even numbers, 3 fails,
            // headSet(3) leaves {1, 2}, and 2 is returned. If nothing matches, the set shrinks
            // until last() is called on an empty set, which throws NoSuchElementException.
            o = sortedSet.last();
            if (predicate.matches(o)) {
                break;
            }
            sortedSet = sortedSet.headSet(o);
        }
        return o;
    }

    @Override
    public final SortedSet subSet(Object from, Object to) {
        return new FilteredSortedSet(((SortedSet)unfiltered).subSet(from, to), predicate);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet)unfiltered).tailSet(obj), predicate);
    }
}
