// Stand-in for an entry of PrioritizedQueue: its type (3 = prioritized), its priority, and its
// order of arrival.
package unnamed;

public abstract class QueueEntry {
    public int type;
    public double priority;

    public abstract int getOrder();
}
