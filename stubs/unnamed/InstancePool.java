// Stand-in for a small object pool; only its capacity is set.
package unnamed;

public final class InstancePool {
    public final int capacity;

    public InstancePool(int capacity) {
        this.capacity = capacity;
    }
}
