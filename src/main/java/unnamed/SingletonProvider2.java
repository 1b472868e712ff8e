/*
 * Eagerly created shared provider, whose get returns the ValueHolder's value cast to DefaultStore;
 * the holder was created around a new DefaultStore.
 */
package unnamed;

public final class SingletonProvider2 implements ValueProvider {

    public final ValueHolder holder;
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();

    public SingletonProvider2() {
        DefaultStore store = new DefaultStore();
        this.holder = new ValueHolder(store);
    }

    @Override
    public final Object get() {
        return (DefaultStore) holder.value;
    }
}
