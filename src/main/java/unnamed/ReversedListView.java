/*
 * Presents a backing list in reverse order without copying it, and every read and write goes
 * through to that list. Element indexes map to size - 1 - index, while position indexes for
 * inserts and iterators map to size - index. Guava Preconditions checks reject bad indexes with
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

public class ReversedListView extends AbstractList {
   public final List backing;

   public ReversedListView(List backing) {
      // Throws NullPointerException at construction if backing is null.
      backing.getClass();
      this.backing = backing;
   }

   @Override
   public final void add(int index, Object element) {
      // With a backing list of size 3, add(0, x) inserts at backing position 3, its end, so x
      // becomes the view's first element.
      this.backing.add(this.toBackingIndex(index), element);
   }

   /**
    * Accepts positions 0 to size inclusive; with size 3, position 0 maps to 3 and position 3 maps
    * to 0.
    */
   public final int toBackingIndex(int index) {
      int size = this.backing.size();
      Preconditions.checkPositionIndex(index, size);
      return size - index;
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final Object get(int index) {
      List list = this.backing;
      int size = list.size();
      Preconditions.checkElementIndex(index, size);
      // With size 3, get(0) reads backing index 2 and get(2) reads index 0.
      return list.get(size - 1 - index);
   }

   @Override
   public final Iterator iterator() {
      // AbstractList.listIterator() calls listIterator(0), which starts the backing iterator at
      // the backing list's end.
      return this.listIterator();
   }

   @Override
   public final ListIterator listIterator(int index) {
      int backingIndex = this.toBackingIndex(index);
      ListIterator backingIterator = this.backing.listIterator(backingIndex);
      // Wraps a backing iterator that starts at the mapped position.
      return new ReversedListIterator(this, backingIterator);
   }

   @Override
   public final Object remove(int index) {
      List list = this.backing;
      int size = list.size();
      Preconditions.checkElementIndex(index, size);
      return list.remove(size - 1 - index);
   }

   @Override
   public final void removeRange(int fromIndex, int toIndex) {
      // Removal goes through the reversed sublist, so its clear removes the matching backing
      // range.
      this.subList(fromIndex, toIndex).clear();
   }

   @Override
   public final Object set(int index, Object element) {
      List list = this.backing;
      int size = list.size();
      Preconditions.checkElementIndex(index, size);
      return list.set(size - 1 - index, element);
   }

   @Override
   public final int size() {
      return this.backing.size();
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      List list = this.backing;
      Preconditions.checkPositionIndexes(fromIndex, toIndex, list.size());
      // The view range [from, to) maps to the backing range [size - to, size - from); with size 5,
      // subList(1, 3) reverses backing [2, 4).
      return Lists.reverse(list.subList(this.toBackingIndex(toIndex), this.toBackingIndex(fromIndex)));
   }
}
