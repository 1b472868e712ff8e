// Stand-in for a coroutine slot: the deferred result a waiter is parked on.
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class Slot {
    public CompletableDeferred pending;
}
