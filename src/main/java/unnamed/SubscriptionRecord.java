// A subscription in the purchase ledger.
package unnamed;

/**
 * Every field is final and set once in the constructor, so a record never changes after it is
 * built.
 */
public final class SubscriptionRecord {
    public final String sku;
    public final String appKey;
    /**
     * Platform the purchase was made on, as a StoreDeviceType.
     */
    public final StoreDeviceType deviceType;
    public final long purchasedAt;
    /**
     * isInIntroductoryOffer and introductoryOfferType are separate fields, and this class does not
     * check that they agree.
     */
    public final boolean isInIntroductoryOffer;
    public final String introductoryOfferType;
    public final long currentPeriodEndAt;
    public final boolean isCanceled;
    public final String purchaseId;
    /**
     * Arguments are positional in field order; sku, appKey, introductoryOfferType and purchaseId
     * are all Strings, so swapping two of them still compiles.
     */
    public SubscriptionRecord(String sku, String appKey, StoreDeviceType deviceType, long purchasedAt, boolean isInIntroductoryOffer, String introductoryOfferType, long currentPeriodEndAt, boolean isCanceled, String purchaseId) {
        this.sku = sku;
        this.appKey = appKey;
        this.deviceType = deviceType;
        this.purchasedAt = purchasedAt;
        this.isInIntroductoryOffer = isInIntroductoryOffer;
        this.introductoryOfferType = introductoryOfferType;
        this.currentPeriodEndAt = currentPeriodEndAt;
        this.isCanceled = isCanceled;
        this.purchaseId = purchaseId;
    }
}
