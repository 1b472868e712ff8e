// Stand-in for the cache library's cache settings: initial capacity, size bound, removal
// callback, eviction strategy and whether values are weak.
package unnamed;

public final class CacheSpec {
    public final int initialCapacity;
    public final CapacityLimit limit;
    public final CacheCallback callback;
    public final StrategyFunction strategy;
    public final boolean weakValues;

    public CacheSpec(int initialCapacity, CapacityLimit limit, CacheCallback callback, StrategyFunction strategy, boolean weakValues) {
        this.initialCapacity = initialCapacity;
        this.limit = limit;
        this.callback = callback;
        this.strategy = strategy;
        this.weakValues = weakValues;
    }
}
