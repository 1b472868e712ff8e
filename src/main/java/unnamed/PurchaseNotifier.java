/*
 * Holds a lock object and a copy-on-write list, whose iterators read a snapshot of it.
 */
package unnamed;

public class PurchaseNotifier {
    public final Object lock = new Object();
    public final java.util.concurrent.CopyOnWriteArrayList listeners = new java.util.concurrent.CopyOnWriteArrayList();
}
