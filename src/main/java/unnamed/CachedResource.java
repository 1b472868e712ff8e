package unnamed;

/** An image resource held in memory; cacheable when it may go back to the memory cache. */
public final class CachedResource {
    public final Object resource;
    public final boolean cacheable;

    public CachedResource(Object resource, boolean cacheable) {
        this.resource = resource;
        this.cacheable = cacheable;
    }
}
