/*
 * Weak reference to a CachedResource, registered with a queue. It holds the key and the cacheable
 * flag strongly, so both stay readable after the resource is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupWeakReference extends WeakReference {

    public final CacheKey resourceKey;

    /**
     * Null after construction.
     */
    public ResourceHandle listener;

    public final boolean isCached;

    public CleanupWeakReference(
            CacheKey key,
            CachedResource resource,
            ReferenceQueue queue) {
        super(resource, queue);
        Checks.checkNotNull(key, "Argument must not be null");
        this.resourceKey = key;
        boolean cacheable = resource.cacheable;

        this.listener = null;


        this.isCached = cacheable;
    }
}
