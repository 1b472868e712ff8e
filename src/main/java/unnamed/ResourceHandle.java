package unnamed;

/** Told when a cached resource is released. */
public interface ResourceHandle {
    void onResourceReleased(CacheKey key, CachedResource resource);
}
