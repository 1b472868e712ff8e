// Stand-in for the UI toolkit runtime (renamed internals): The handle of a prefetch that was never scheduled.
package unnamed;

public final class CacheEvictionPolicy implements PrefetchHandle {
    public void cancel() {}
    public static final CacheEvictionPolicy NONE = new CacheEvictionPolicy();
}
