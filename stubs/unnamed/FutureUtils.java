// Stand-in for the futures library's transform: applies a function to a future's value on the given executor.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;

/**
 * transform blocks an executor thread on input.get() before applying the function, and wraps any
 * failure in CompletionException, whereas the library's transform runs the function once the input
 * completes without holding a thread.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** Waits for the task: its result, ExecutionException with its failure, or TimeoutException. */
    public static <T> T getWithTimeout(com.google.android.gms.tasks.Task<T> task, long timeout, java.util.concurrent.TimeUnit unit)
            throws java.util.concurrent.ExecutionException, InterruptedException, java.util.concurrent.TimeoutException {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        task.addOnCompleteListener(t -> {
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        if (!done.await(timeout, unit)) {
            throw new java.util.concurrent.TimeoutException("Timed out waiting for Task");
        }
        if (task.getException() != null) {
            throw new java.util.concurrent.ExecutionException(task.getException());
        }
        return task.getResult();
    }

    public static Future transform(Future input, Function1 function, Executor executor) {
        return CompletableFuture.supplyAsync(() -> {
            try {
                return function.invoke(input.get());
            } catch (Exception error) {
                throw new CompletionException(error);
            }
        }, executor);
    }
}
