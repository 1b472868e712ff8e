// A feature unlocked in the purchase ledger.
package unnamed;

/**
 * Fields are set only in the constructor and never checked, so any of them may be null.
 */
public final class FeatureRecord {
    public final String appKey;
    public final StoreDeviceType deviceType;
    public final String featureId;
    public FeatureRecord(String appKey, StoreDeviceType deviceType, String featureId) {
        this.appKey = appKey;
        this.deviceType = deviceType;
        this.featureId = featureId;
    }
}
