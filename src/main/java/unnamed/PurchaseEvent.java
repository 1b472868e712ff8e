package unnamed;

/**
 * An empty interface, taken as the single argument of onPurchase.
 */
public interface PurchaseEvent {
}
