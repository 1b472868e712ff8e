/*
 * Each constant's key is its name in lower case under the US locale: subscription or consumable.
 */
package unnamed;

public enum PurchaseType {
    SUBSCRIPTION, CONSUMABLE;
    public final String key;
    PurchaseType() {
        this.key = name().toLowerCase(java.util.Locale.US);
    }
}
