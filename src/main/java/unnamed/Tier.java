/*
 * Two tiers, FREE and PREMIUM, as plain constants with no data.
 */
package unnamed;

public enum Tier {
    FREE,
    PREMIUM,
}
