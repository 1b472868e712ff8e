/*
 * Runs a queued reset. It clears the pending flag first, then applies the reset to the owner's
 * target with the enabled and forced values captured at construction.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResetRunnable implements Runnable {
    public final ResetScheduler owner;
    public final AtomicBoolean pending;
    public final boolean enabled;
    public final boolean forced;

    public ResetRunnable(ResetScheduler owner, AtomicBoolean pending, boolean enabled, boolean forced) {
        this.owner = owner;
        this.pending = pending;
        this.enabled = enabled;
        this.forced = forced;
    }

    @Override
    public final void run() {
        this.pending.set(false);
        ResetTarget.applyReset((ResetTarget) this.owner.target, this.enabled, this.forced);
    }
}
