/*
 * Device platforms a purchase record can name, UNKNOWN covering any other.
 */
package unnamed;

public enum StoreDeviceType {
    ANDROID, IOS, UNKNOWN;
}
