/*
 * Turns each incoming billing event into one analytics call, chosen by the event's runtime type,
 * on the logger given at construction. Events fall into six families: consume, purchase, product
 * detail loading, restore, in-app transaction and payment issue resolution. Each family is checked
 * in turn, and each subtype check returns after its one call. Every call pairs a fixed event name
 * with an adapter that wraps the event and an integer tag. Consume and purchase events use
 * logEvent for their first three subtypes and logEventAlt for the last three. Any subtype or
 * family that matches no check goes to ErrorLog.noMatch().
 */
package unnamed;

public final class BillingEventTracker implements EventHandler {

    /**
     * Shared by every branch of onEvent; it is assigned once in the constructor and passed
     * unchanged to each Analytics call.
     */
    public final AnalyticsLogger logger;

    public BillingEventTracker(AnalyticsLogger logger) {
        this.logger = logger;
    }

    @Override
    public final void onEvent(BillingEvent event) {
        // The families are tested in this else-if order, so an event that is an instance of more
        // than one family is handled only by the first one that matches.
        if (event instanceof ConsumeEvent) {
            ConsumeEvent consumeEvent = (ConsumeEvent) event;
            if(consumeEvent instanceof ConsumeFailed) {
                // The integer given to the adapter differs per branch: 0, 1 and 2 for failed,
                // started and succeeded through logEvent, and 3, 4 and 5 for the same outcomes
                // through logEventAlt.
                Analytics.logEvent(logger, "consume_product_operation_failed", new ConsumeEventAdapter(consumeEvent, 0));
                return;
            }
            if(consumeEvent instanceof ConsumeStarted) {
                Analytics.logEvent(logger, "consume_product_operation_started", new ConsumeEventAdapter(consumeEvent, 1));
                return;
            }
            if(consumeEvent instanceof ConsumeSucceeded) {
                Analytics.logEvent(logger, "consume_product_operation_succeeded", new ConsumeEventAdapter(consumeEvent, 2));
                return;
            }
            // These names repeat the first three exactly and only the logging method differs, so
            // within the adapter the tag (3 to 5 here) is what separates these cases from the
            // earlier ones.
            if(consumeEvent instanceof ConsumeFailedAlt) {
                Analytics.logEventAlt(logger, "consume_product_operation_failed", new ConsumeEventAdapter(consumeEvent, 3));
                return;
            }
            if(consumeEvent instanceof ConsumeStartedAlt) {
                Analytics.logEventAlt(logger, "consume_product_operation_started", new ConsumeEventAdapter(consumeEvent, 4));
                return;
            }
            if(consumeEvent instanceof ConsumeSucceededAlt) {
                Analytics.logEventAlt(logger, "consume_product_operation_succeeded", new ConsumeEventAdapter(consumeEvent, 5));
                return;
            }
            // A ConsumeEvent that is none of the six checked subtypes reaches this call and is not
            // logged.
            ErrorLog.noMatch();
        } else if (event instanceof OperationEvent) {
            OperationEvent operationEvent = (OperationEvent) event;
            if(operationEvent instanceof PurchaseFailed) {
                Analytics.logEvent(logger, "purchase_operation_failed", new PurchaseEventAdapter(operationEvent, 0));
                return;
            }
            // The purchase family mirrors the consume family: the same three outcomes, the same
            // tags 0 to 5 and the same split between logEvent and logEventAlt.
            if(operationEvent instanceof PurchaseStarted) {
                Analytics.logEvent(logger, "purchase_operation_started", new PurchaseEventAdapter(operationEvent, 1));
                return;
            }
            if(operationEvent instanceof PurchaseSucceeded) {
                Analytics.logEvent(logger, "purchase_operation_succeeded", new PurchaseEventAdapter(operationEvent, 2));
                return;
            }
            if(operationEvent instanceof PurchaseFailedAlt) {
                Analytics.logEventAlt(logger, "purchase_operation_failed", new PurchaseEventAdapter(operationEvent, 3));
                return;
            }
            if(operationEvent instanceof PurchaseStartedAlt) {
                Analytics.logEventAlt(logger, "purchase_operation_started", new PurchaseEventAdapter(operationEvent, 4));
                return;
            }
            if(operationEvent instanceof PurchaseSucceededAlt) {
                Analytics.logEventAlt(logger, "purchase_operation_succeeded", new PurchaseEventAdapter(operationEvent, 5));
                return;
            }
            ErrorLog.noMatch();
        } else if (event instanceof ScreenListener) {
            ScreenListener screenListener = (ScreenListener)event;
            // Detail and restore events only go through logEventAlt, with tags 0, 1 and 2 for
            // failed, started and succeeded.
            if(screenListener instanceof DetailFailed) {
                Analytics.logEventAlt(logger, "product_detail_loading_operation_failed", new DetailEventAdapter(screenListener, 0));
                return;
            }
            // NamedItemList is the subtype logged as the "started" case of product detail loading.
            if(screenListener instanceof NamedItemList) {
                Analytics.logEventAlt(logger, "product_detail_loading_operation_started", new DetailEventAdapter(screenListener, 1));
                return;
            }
            if(screenListener instanceof DetailSucceeded) {
                Analytics.logEventAlt(logger, "product_detail_loading_operation_succeeded", new DetailEventAdapter(screenListener, 2));
                return;
            }
            ErrorLog.noMatch();
        } else if (event instanceof RestoreEvent) {
            RestoreEvent restoreEvent = (RestoreEvent)event;
            if (restoreEvent instanceof RestoreFailed) {
                Analytics.logEventAlt(logger, "restore_operation_failed", new RestoreEventAdapter(restoreEvent, 0));
                return;
            }
            if (restoreEvent instanceof RestoreStarted) {
                Analytics.logEventAlt(logger, "restore_operation_started", new RestoreEventAdapter(restoreEvent, 1));
                return;
            }
            if (restoreEvent instanceof RestoreSucceeded) {
                Analytics.logEventAlt(logger, "restore_operation_succeeded", new RestoreEventAdapter(restoreEvent, 2));
                return;
            }
            ErrorLog.noMatch();
        } else if (event instanceof InAppTransactionEvent) {
            InAppTransactionEvent inAppTransactionEvent = (InAppTransactionEvent)event;
            // Every InAppTransactionEvent is logged with no subtype check, so this family never
            // reaches noMatch; the tag 14 comes before the event in this adapter's arguments,
            // unlike the other adapters.
            Analytics.logTransaction(logger, "inapp_transaction", new InAppEventAdapter(14, inAppTransactionEvent));
        } else if (event instanceof OperationData) {
            OperationData operationData = (OperationData)event;
            // Payment issue resolution has no failed case: PaymentOperation and ResolveFinishedAlt
            // are both logged under the "finished" name, and the four subtypes get tags 0 to 3.
            if (operationData instanceof PaymentOperation ) {
                Analytics.logEvent(logger, "resolve_payment_issues_operation_finished", new OperationJsonWriter(operationData, 0));
                return;
            }
            if (operationData instanceof ResolveStarted) {
                Analytics.logEvent(logger, "resolve_payment_issues_operation_started", new OperationJsonWriter(operationData, 1));
                return;
            }
            if (operationData instanceof ResolveFinishedAlt) {
                Analytics.logEventAlt(logger, "resolve_payment_issues_operation_finished", new OperationJsonWriter(operationData, 2));
                return;
            }
            if (operationData instanceof ResolveStartedAlt) {
                Analytics.logEventAlt(logger, "resolve_payment_issues_operation_started", new OperationJsonWriter(operationData, 3));
                return;
            }
            ErrorLog.noMatch();
        } else {
            // Events outside all six families are reported here rather than logged.
            ErrorLog.noMatch();
        }
    }
}
