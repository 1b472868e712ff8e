// Stand-in for the futures/coroutines/dependency-injection helpers (renamed internals): A future that was cancelled before it ran.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class CancelledFuture implements ListenableFuture {
    /**
     * A null listener goes to the executor unchecked here, unlike Guava, which throws
     * NullPointerException.
     */
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
    public boolean isCancelled() {
        return true;
    }
    public boolean isDone() {
        return true;
    }
    public Object get() {
        throw new CancellationException("Task was cancelled.");
    }
    public Object get(long timeout, TimeUnit unit) {
        throw new CancellationException("Task was cancelled.");
    }
    public static final CancelledFuture INSTANCE = new CancelledFuture();
}
