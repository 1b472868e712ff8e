/*
 * Supplies one SharedState, created along with the singleton INSTANCE and held in a ValueHolder.
 * get returns the holder's value cast to SharedState.
 */
package unnamed;

public final class SharedStateSupplier implements ValueProvider {
   public static final SharedStateSupplier INSTANCE = new SharedStateSupplier();
   public final ValueHolder lazyState;

   @Override
   public Object get() {
      return (SharedState)this.lazyState.value;
   }

   public SharedStateSupplier() {
      SharedState state = new SharedState();
      this.lazyState = new ValueHolder(state);
   }
}
