/*
 * Member-less marker type implemented by the billing event classes.
 */
package unnamed;

public interface BillingEvent {
}
