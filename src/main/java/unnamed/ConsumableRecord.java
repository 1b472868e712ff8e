// A consumable product in the purchase ledger; consumedAt is null until it is consumed.
package unnamed;

public final class ConsumableRecord {
    public final String sku;
    public final String appKey;
    public final StoreDeviceType deviceType;
    /**
     * A primitive long, so every record has a purchase time, unlike the nullable consumedAt.
     */
    public final long purchasedAt;
    public final boolean consumed;
    public final Long consumedAt;
    public final String purchaseId;
    /**
     * Stores each argument unchanged; the consumed flag and consumedAt are set independently of
     * each other.
     */
    public ConsumableRecord(String sku, String appKey, StoreDeviceType deviceType, long purchasedAt, boolean consumed, Long consumedAt, String purchaseId) {
        this.sku = sku;
        this.appKey = appKey;
        this.deviceType = deviceType;
        this.purchasedAt = purchasedAt;
        this.consumed = consumed;
        this.consumedAt = consumedAt;
        this.purchaseId = purchaseId;
    }
}
