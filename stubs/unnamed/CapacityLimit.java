// Stand-in for the cache library's size bound: the most entries a cache keeps.
package unnamed;

public final class CapacityLimit {
    public final int capacity;

    public CapacityLimit(int capacity) {
        this.capacity = capacity;
    }
}
