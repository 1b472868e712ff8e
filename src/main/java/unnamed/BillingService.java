/*
 * Reports the billing connection's current state through status().
 */
package unnamed;

public interface BillingService {
    BillingStatus status();
}
