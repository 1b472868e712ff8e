/*
 * A singleton reached through INSTANCE that declares no other members.
 */
package unnamed;

public final class SubscriptionCatalog {
    public static final SubscriptionCatalog INSTANCE = new SubscriptionCatalog();
}
