/*
 * Updates a PendingState while holding that state's own monitor. applyItems sets items only if
 * none are set yet. sizeOf decrements pendingCount and returns the new value.
 */
package unnamed;

import java.util.Set;

public final class CcaStateUpdater
extends UiHelpers {
    @Override
    public final void applyItems(PendingState clazz, Set set) {
        synchronized (clazz) {
            if (clazz.items == null) {
                clazz.items = set;
            }
        }
    }

    @Override
    public final int sizeOf(PendingState state) {
        synchronized (state) {
            return --state.pendingCount;
        }
    }
}
