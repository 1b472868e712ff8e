/*
 * Shared single instance whose get returns the SuppliedValue held by a ValueHolder built in the
 * constructor, cast to SuppliedValue.
 */
package unnamed;

public final class SingletonSupplier implements ValueProvider {
    public static final SingletonSupplier INSTANCE;
   
    public final ValueHolder holder;

    static
    {
        INSTANCE = new SingletonSupplier();
    }

    public SingletonSupplier()
    {
        SuppliedValue supplier = new SuppliedValue();
        holder = new ValueHolder(supplier);
    }

    @Override
    public final Object get()
    {
        return (SuppliedValue) holder.value;
    }
}
