// Stand-in for the collections library's iterator over a reversed list view (renamed internal):
// walks the backing iterator the other way.
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReversedListIterator implements ListIterator {
    public final ReversedListView view;
    public final ListIterator backing;
    public boolean canRemoveOrSet;

    public ReversedListIterator(ReversedListView view, ListIterator backing) {
        this.view = view;
        this.backing = backing;
    }

    @Override
    public void add(Object element) {
        this.backing.add(element);
        this.backing.previous();
        this.canRemoveOrSet = false;
    }

    @Override
    public boolean hasNext() {
        return this.backing.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return this.backing.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.canRemoveOrSet = true;
        return this.backing.previous();
    }

    @Override
    public int nextIndex() {
        return this.view.toBackingIndex(this.backing.nextIndex());
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.canRemoveOrSet = true;
        return this.backing.next();
    }

    @Override
    public int previousIndex() {
        return nextIndex() - 1;
    }

    @Override
    public void remove() {
        if (!this.canRemoveOrSet) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        this.backing.remove();
        this.canRemoveOrSet = false;
    }

    @Override
    public void set(Object element) {
        if (!this.canRemoveOrSet) {
            throw new IllegalStateException();
        }
        this.backing.set(element);
    }
}
