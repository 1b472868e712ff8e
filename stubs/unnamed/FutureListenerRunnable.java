// Stand-in for a renamed futures callback adapter: once the future is done, passes its value or
// failure to the action.
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class FutureListenerRunnable implements Runnable {
    public final int kind;
    public final ListenableFuture future;
    public final RunnerAction action;

    public FutureListenerRunnable(int kind, ListenableFuture future, RunnerAction action) {
        this.kind = kind;
        this.future = future;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            action.onResult(Futures.getDone(future), null);
        } catch (ExecutionException e) {
            action.onResult(null, e.getCause());
        } catch (RuntimeException e) {
            action.onResult(null, e);
        }
    }
}
