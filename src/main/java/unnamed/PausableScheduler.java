/*
 * Pauses and resumes one scheduled task as visibility changes. Hiding cancels a pending task and
 * records how many milliseconds were left before deadlineMillis. Showing again reschedules the
 * cancelled task with that remainder. The paused flag makes each transition take effect once per
 * change, and both branches hold this object's lock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PausableScheduler implements VisibilityListener {
    public final ScheduledExecutorService scheduler;
    public final TimeSource timeSource;
    public ScheduledFuture scheduledTask;
    public long deadlineMillis;
    public long remainingMillis;
    public Runnable task;
    public boolean paused;

    public PausableScheduler(final ScheduledExecutorService scheduler, final TimeSource timeSource) {
        this.deadlineMillis = -1L;
        this.remainingMillis = -1L;
        this.task = null;
        this.paused = false;
        this.scheduler = scheduler;
        this.timeSource = timeSource;
        zzt.zzg().b(this);
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {
        if (visible) {
            synchronized (this) {
                if (!this.paused) {
                    return;
                }
                // A remainder of zero or less, including the -1 stored when nothing was pending,
                // skips rescheduling. For example, hiding 300 ms before the deadline reschedules
                // the task 300 ms after it is shown again.
                if (this.remainingMillis > 0L) {
                    final Future scheduledTask = this.scheduledTask;
                    if (scheduledTask != null && scheduledTask.isCancelled()) {
                        this.scheduledTask = this.scheduler.schedule(this.task, this.remainingMillis, TimeUnit.MILLISECONDS);
                    }
                }
                this.paused = false;
            }
        }
        else {
            synchronized (this) {
                if (this.paused) {
                    return;
                }
                final Future scheduledTask = this.scheduledTask;
                if (scheduledTask != null && !scheduledTask.isDone()) {
                    this.scheduledTask.cancel(true);
                    final long deadlineMillis = this.deadlineMillis;
                    ((UptimeClock)this.timeSource).getClass();
                    // The remainder is deadlineMillis minus SystemClock.elapsedRealtime, so both
                    // values are compared on that clock.
                    this.remainingMillis = deadlineMillis - SystemClock.elapsedRealtime();
                }
                else {
                    this.remainingMillis = -1L;
                }
                this.paused = true;
            }
        }
    }
}
