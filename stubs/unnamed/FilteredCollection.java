// Stand-in for the collections library's filtered collection view (renamed internal): the elements
// of the unfiltered collection that the predicate matches; adding an element it rejects throws.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final Matcher2 predicate;

    public FilteredCollection(Collection unfiltered, Matcher2 predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return Iterators.filter((Iterator<Object>) this.unfiltered.iterator(), this.predicate::matches);
    }

    @Override
    public int size() {
        return Iterators.size(iterator());
    }

    @Override
    public boolean add(Object element) {
        Preconditions.checkArgument(this.predicate.matches(element));
        return this.unfiltered.add(element);
    }

    @Override
    public boolean contains(Object element) {
        return this.unfiltered.contains(element) && this.predicate.matches(element);
    }

    @Override
    public boolean remove(Object element) {
        return contains(element) && this.unfiltered.remove(element);
    }
}
