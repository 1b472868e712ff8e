/*
 * Two kinds of ledger entry: a subscription or a one-time product.
 */
package unnamed;

public enum ItemKind {
    Subscription, Product;
}
