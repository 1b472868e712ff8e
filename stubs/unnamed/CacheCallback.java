// Stand-in for the cache library's removal callback.
package unnamed;

public interface CacheCallback {
    void onRemoved(Object key, Object value);
}
