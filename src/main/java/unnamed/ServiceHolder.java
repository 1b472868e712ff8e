package unnamed;

/** A flag, a target and a lock kept together (Dispatcher kind 0 delivers a snapshot through it). */
public final class ServiceHolder {
    public final Object source;
    public final Object target;
    public final Object lock;

    public ServiceHolder(Object source, Object target, Object lock) {
        this.source = source;
        this.target = target;
        this.lock = lock;
    }
}
