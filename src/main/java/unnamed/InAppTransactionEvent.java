/*
 * Billing event recording only whether the transaction concerned a subscription.
 */
package unnamed;

public class InAppTransactionEvent implements BillingEvent {
    public final boolean subscription;
    public InAppTransactionEvent(boolean subscription) {
        this.subscription = subscription;
    }
}
