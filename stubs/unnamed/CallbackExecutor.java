// Stand-in for the HTTP client's call whose callbacks run on an executor: the executor and the wrapped call.
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutor {
    public final Executor executor;
    public final retrofit2.Call delegate;

    public CallbackExecutor(Executor executor, retrofit2.Call delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
