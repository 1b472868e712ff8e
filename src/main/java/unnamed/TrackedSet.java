/*
 * Wraps a HashSet of the given initial capacity behind an ItemSet, so callers see only contains,
 * isEmpty and add.
 */
package unnamed;

import java.util.HashSet;

public final class TrackedSet {
    public final ItemSet items;
    public TrackedSet(int capacity) {
        // The anonymous ItemSet captures this set.
        HashSet set = new HashSet(capacity);
        items = new ItemSet() {
            public boolean contains(QueueItem item) { return set.contains(item); }
            public boolean isEmpty() { return set.isEmpty(); }
            public void add(QueueItem item) { set.add(item); }
        };
    }
    public void add(QueueItem item) {
        items.add(item);
    }
}
