// Stand-in for the coroutine library's mutex internals: a one-permit lock that records its owner.
package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class OwnedLock {
    public static final AtomicReferenceFieldUpdater<OwnedLock, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(OwnedLock.class, Object.class, "owner");
    public volatile Object owner;
    private final Semaphore permits = new Semaphore(1);

    public void release(Object owner) {
        permits.release();
    }
}
