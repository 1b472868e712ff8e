// Stand-in for the store billing client (renamed internals): only the members its callers use.
package unnamed;

public interface ProductDetailsItem {
    /** The store's product id (MultiTaskRunnable kind 15 queries it). */
    String getProductId();
}
