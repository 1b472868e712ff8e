/*
 * A single-method callback handed a PurchaseEvent for each purchase it hears of.
 */
package unnamed;

public interface PurchaseListener {
    void onPurchase(PurchaseEvent a0);
}
