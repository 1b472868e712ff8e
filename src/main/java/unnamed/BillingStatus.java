/*
 * Member-less marker type for the billing status values.
 */
package unnamed;

public interface BillingStatus {
}
