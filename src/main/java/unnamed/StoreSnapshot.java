/*
 * Ties a snapshot's item list to the client that produced it; both fields are set once at
 * construction.
 */
package unnamed;

import java.util.List;

public class StoreSnapshot {
    public final StoreClient client;
    public final List items;
    public StoreSnapshot(StoreClient client, List items) {
        this.client = client;
        this.items = items;
    }
}
