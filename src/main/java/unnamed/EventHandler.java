package unnamed;

/** Receives the billing events posted on the billing event bus (MultiRoleHolder kind 14). */
public interface EventHandler {
    void onEvent(BillingEvent event);
}
