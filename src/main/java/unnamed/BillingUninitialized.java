/*
 * Stateless BillingStatus value, shared through its single INSTANCE field.
 */
package unnamed;

public final class BillingUninitialized implements BillingStatus {
    public static final BillingUninitialized INSTANCE = new BillingUninitialized();
}
