/*
 * Applies an asynchronous transform step by casting the function to AsyncTransform and calling
 * apply on the input; setFutureResult then hands the returned ListenableFuture to setFuture, so
 * this future completes with the result of that future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncTransformFuture extends TransformFutureBase {
    @Override
    public final Object transform(final Object function, final Object input) throws IOException {
        final AsyncTransform transform = (AsyncTransform)function;
        final ListenableFuture future = transform.apply(input);
        // A null return from apply fails here with the transform in the message, so
        // setFutureResult never gets a null future.
        Checks.checkNotNull(future, transform, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return future;
    }

    @Override
    public final void setFutureResult(final Object o) {
        this.setFuture((ListenableFuture)o);
    }

    public AsyncTransformFuture(final ListenableFuture listenableFuture, final Object function) {
        super(listenableFuture, function);
    }
}
