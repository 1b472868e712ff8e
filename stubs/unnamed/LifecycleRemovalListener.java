// Stand-in for the image loading library (renamed internals): only the members its callers use.
package unnamed;

import java.util.HashMap;

public final class LifecycleRemovalListener {
    public final LedgerMigrationV1 owner;
    public final HostLifecycle lifecycle;
    public LifecycleRemovalListener(LedgerMigrationV1 owner, HostLifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }
    public void onDestroy() {
        ((HashMap) owner.primary).remove(lifecycle);
    }
}
