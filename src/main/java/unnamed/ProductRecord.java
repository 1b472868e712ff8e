// A non-consumable product in the purchase ledger.
package unnamed;

/**
 * Every field is final and set once by the constructor, so a record cannot change after it is
 * built.
 */
public final class ProductRecord {
    public final String sku;
    public final String appKey;
    public final StoreDeviceType deviceType;
    public final long purchasedAt;
    public final String purchaseId;
    /**
     * Arguments are stored as given, without a null or range check on any of them.
     */
    public ProductRecord(String sku, String appKey, StoreDeviceType deviceType, long purchasedAt, String purchaseId) {
        this.sku = sku;
        this.appKey = appKey;
        this.deviceType = deviceType;
        this.purchasedAt = purchasedAt;
        this.purchaseId = purchaseId;
    }
}
