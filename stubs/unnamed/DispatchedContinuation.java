// Stand-in for the coroutine library's dispatched continuation (library internal): a continuation
// bound to a dispatcher. A dispatched run resumes the delegate with the stored result.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation implements Continuation<Object>, Runnable {
    public final CoroutineDispatcher dispatcher;
    public final Continuation<Object> delegate;
    public Object result;
    public int state;
    public Object savedValue;
    /** The cancellable continuation this one is claimed by, if any. */
    public ErrorCapture cancellable;

    public ErrorCapture getCancellable() {
        return cancellable;
    }

    public DispatchedContinuation(CoroutineDispatcher dispatcher, Continuation<Object> delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    /** The exception of a failed result (a Result failure or a CompletedExceptionally), else null. */
    public static Throwable failureOf(Object result) {
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        if (result instanceof kotlinx.coroutines.CompletedExceptionally) {
            return ((kotlinx.coroutines.CompletedExceptionally) result).cause;
        }
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        delegate.resumeWith(value);
    }

    public void resumeWithException(Throwable exception) {
        delegate.resumeWith(ResultKt.createFailure(exception));
    }

    /** The dispatched run: resumes the delegate with the stored result or failure. */
    @Override
    public void run() {
        Object stored = result;
        state = 0;
        Throwable failure = failureOf(stored);
        delegate.resumeWith(failure != null ? ResultKt.createFailure(failure) : stored);
    }
}
