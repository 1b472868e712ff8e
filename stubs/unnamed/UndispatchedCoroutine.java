package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

// Stand-in for the coroutine library's undispatched coroutine (library internal): a continuation
// that runs undispatched and then owns restoring the thread context it was started with.
public class UndispatchedCoroutine {
    private boolean undispatched = true;
    private CoroutineContext savedContext;
    private Object savedState;

    /** The undispatched coroutine behind delegate, which takes over the restore; else null. */
    public static UndispatchedCoroutine startUndispatched(Continuation<?> delegate, CoroutineContext context, Object state) {
        if (!(delegate instanceof UndispatchedCoroutine)) {
            return null;
        }
        UndispatchedCoroutine coroutine = (UndispatchedCoroutine) delegate;
        coroutine.savedContext = context;
        coroutine.savedState = state;
        return coroutine;
    }

    public boolean isUndispatched() {
        return undispatched;
    }

    /** Called when the coroutine completes: it restores the saved thread context itself. */
    public void complete() {
        undispatched = false;
        if (savedContext != null) {
            ThreadContext.restoreThreadContext(savedContext, savedState);
            savedContext = null;
        }
    }
}
