/*
 * Base of a store client: subclasses supply snapshots, apply item lists with or without notifying,
 * and announce changes, while the lock and copy-on-write listener list live here.
 */
package unnamed;

import java.util.List;

public abstract class StoreClient {
    public final Object listenerLock = new Object();
    public final java.util.concurrent.CopyOnWriteArrayList listeners = new java.util.concurrent.CopyOnWriteArrayList();
    public abstract StoreSnapshot snapshot();
    public abstract void applyItems(List items, boolean notify);
    public abstract void notifyChanged();
}
