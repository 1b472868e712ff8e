// Stand-in for the image library's active-resource tracker: the queue of collected resource references and the live entries by key.
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class ReferenceCleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final HashMap activeEntries = new HashMap();

    /** Drops the entry of a collected resource. */
    public synchronized void enqueue(CleanupWeakReference reference) {
        if (activeEntries.get(reference.resourceKey) == reference) {
            activeEntries.remove(reference.resourceKey);
        }
        reference.listener = null;
    }
}
