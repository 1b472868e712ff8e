// Stand-in for the work scheduler's listener on a delegate worker's future: passes its outcome (or a retry) to the outer worker's result.
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.Future;

public final class WorkFutureListener implements Runnable {
    public final int kind;
    public final ConstraintTrackingWorker worker;
    public final Future future;
    public final boolean unused;

    public WorkFutureListener(int kind, ConstraintTrackingWorker worker, Future future, boolean unused) {
        this.kind = kind;
        this.worker = worker;
        this.future = future;
        this.unused = unused;
    }

    @Override
    public void run() {
        synchronized (worker.e) {
            if (worker.i) {
                worker.v.i(new RetryResult());
                return;
            }
            try {
                worker.v.i(future.get());
            } catch (Exception error) {
                worker.v.i(new FailureResult());
            }
        }
    }
}
