/*
 * Immutable ledger entry: an id and a token, marked as a subscription or a product by kind.
 */
package unnamed;

public final class LedgerItem {
    public final Object id;
    public final Object token;
    public final ItemKind kind;
    public LedgerItem(Object id, Object token, ItemKind kind) {
        this.id = id;
        this.token = token;
        this.kind = kind;
    }
}
