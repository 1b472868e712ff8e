// Stand-in for a renamed library LRU cache: keeps at most maxSize entries, dropping the least
// recently used.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SizedCache<K, V> {
    public final int maxSize;
    private final LinkedHashMap<K, V> map;

    public SizedCache(int maxSize) {
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > SizedCache.this.maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
