// The whole purchase ledger at one time.
package unnamed;

import java.util.List;

public final class LedgerSnapshot {
    public final List subscriptions;
    public final List products;
    public final List consumables;
    public final List features;
    public final List wallets;
    /**
     * Keeps each list reference as passed, with no copy or null check, so later changes to a
     * passed list show in the snapshot.
     */
    public LedgerSnapshot(List subscriptions, List products, List consumables, List features, List wallets) {
        this.subscriptions = subscriptions;
        this.products = products;
        this.consumables = consumables;
        this.features = features;
        this.wallets = wallets;
    }
}
