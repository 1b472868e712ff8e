package unnamed;

/** A pool of reusable objects; the int is its capacity. */
public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
