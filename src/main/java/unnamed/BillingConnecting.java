/*
 * Stateless BillingStatus value, shared through its single INSTANCE field.
 */
package unnamed;

public final class BillingConnecting implements BillingStatus {
    public static final BillingConnecting INSTANCE = new BillingConnecting();
}
