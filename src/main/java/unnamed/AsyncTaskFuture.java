/*
 * FutureTask whose completion hook hands the callable's outcome to the owning BackgroundTask
 * through postResult, unless the owner's taskInvoked flag is already set.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture
extends FutureTask {
    public final BackgroundTask owner;

    public AsyncTaskFuture(BackgroundTask owner, TaskCallable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final void done() {
        BackgroundTask task = this.owner;
        AtomicBoolean atomicBoolean = task.taskInvoked;
        try {
            // get() does not block here, because FutureTask calls done only after the task has
            // finished or been cancelled.
            Object object = this.get();
            if (!atomicBoolean.get()) {
                task.postResult(object);
                return;
            }
        }
        catch (InterruptedException interruptedException) {
            Log.w("AsyncTask", interruptedException);
        }
        catch (ExecutionException executionException) {
            // The failure is reported with the callable's own exception as the cause, not the
            // ExecutionException wrapper.
            ErrorLog.failWithCause("An error occurred while executing doInBackground()", executionException.getCause());
            return;
        }
        catch (CancellationException cancellationException) {
            // A cancelled task still posts null so the owner hears back, again only while
            // taskInvoked is false.
            if (!atomicBoolean.get()) {
                task.postResult(null);
            }
        }
        catch (Throwable throwable) {
            ErrorLog.failWithCause("An error occurred while executing doInBackground()", throwable);
            return;
        }
    }
}
