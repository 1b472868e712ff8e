// Stand-in for the HTTP client's call whose callbacks run on an executor: the executor and the wrapped call.
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutor {
    public final Executor executor;
    public final RequestHandle delegate;

    public CallbackExecutor(Executor executor, RequestHandle delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
