/*
 * Marker subtype of BillingStatus, with no members of its own.
 */
package unnamed;

public interface BillingReady extends BillingStatus {
}
