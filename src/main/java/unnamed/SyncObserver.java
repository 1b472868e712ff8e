/*
 * Lets a thread wait for a library sync: each onRefreshed counts the latch down once, releasing
 * waiters when it reaches zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class SyncObserver {
    public final LibrarySync sync;
    public final CountDownLatch latch;
    public SyncObserver(LibrarySync sync, CountDownLatch latch) {
        this.sync = sync;
        this.latch = latch;
    }
    public void onRefreshed() {
        latch.countDown();
    }
}
