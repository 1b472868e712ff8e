/*
 * Set of queue items offering a membership test, an emptiness check and insertion.
 */
package unnamed;

public interface ItemSet {
    boolean contains(QueueItem a0);
    boolean isEmpty();
    void add(QueueItem item);
}
