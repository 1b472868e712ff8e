/*
 * Provides a queue backed by one LinkedList, where add places entries of type 3 by rank and
 * appends every other entry at the tail. Apart from add, each method forwards straight to the
 * list, so offer and addAll append without any ranking. Reading and removing happen at the head,
 * so among type-3 entries the highest priority comes out first.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class PrioritizedQueue extends DelegatingCollection implements Queue, Collection {
   /**
    * This list is the only store; getItems returns the list itself.
    */
   public final LinkedList items = new LinkedList();

   @Override
   public final Object getItems() {
      return this.items;
   }

   // Entries of type 3 are kept sorted by priority, then by order; other entries are appended.
   @Override
   public boolean add(Object element) {
      // An element that is not a QueueEntry throws ClassCastException.
      QueueEntry entry = (QueueEntry)element;
      if (entry.type == 3) {
         ListIterator iterator = this.items.listIterator();

         // The walk always runs to the end, so each swap shifts the lower-ranked entries one slot
         // toward the tail; entries of other types stay where they are.
         while(iterator.hasNext()) {
            QueueEntry current = (QueueEntry)iterator.next();
            if (current.type == 3) {
               double currentPriority = current.priority;
               double newPriority = entry.priority;
               // For example, with type-3 priorities [5, 3] and a new entry of 4: 5 is not below
               // 4, so nothing happens; 3 is below 4, so 4 takes that slot and 3 is carried on,
               // giving [5, 4, 3]. A NaN priority fails both tests and never displaces anything.
               if (currentPriority < newPriority || currentPriority == entry.priority && current.getOrder() > entry.getOrder()) {
                  iterator.set(entry);
                  entry = current;
               }
            }
         }

         // The carried entry ranks lowest of the type-3 entries and goes to the tail, after any
         // other entries.
         this.items.add(entry);
      } else {
         this.items.add(entry);
      }

      return true;
   }

   @Override
   public boolean addAll(Collection collection) {
      return this.items.addAll(collection);
   }

   @Override
   public void clear() {
      this.items.clear();
   }

   @Override
   public boolean contains(Object element) {
      return this.items.contains(element);
   }

   @Override
   public boolean containsAll(Collection collection) {
      return this.items.containsAll(collection);
   }

   @Override
   public Object element() {
      return this.items.element();
   }

   @Override
   public boolean isEmpty() {
      return this.items.isEmpty();
   }

   @Override
   public Iterator iterator() {
      return this.items.iterator();
   }

   @Override
   public boolean offer(Object element) {
      // Appends at the tail and skips the ranking done in add.
      return this.items.offer(element);
   }

   @Override
   public Object peek() {
      return this.items.peek();
   }

   @Override
   public Object poll() {
      return this.items.poll();
   }

   @Override
   public Object remove() {
      return this.items.remove();
   }

   @Override
   public boolean removeAll(Collection collection) {
      return this.items.removeAll(collection);
   }

   @Override
   public boolean retainAll(Collection collection) {
      return this.items.retainAll(collection);
   }

   @Override
   public int size() {
      return this.items.size();
   }

   @Override
   public Object[] toArray() {
      return this.items.toArray();
   }

   @Override
   public boolean remove(Object element) {
      return this.items.remove(element);
   }

   @Override
   public Object[] toArray(Object[] array) {
      return this.items.toArray(array);
   }
}
