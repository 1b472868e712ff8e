// Stand-in for a renamed Google Mobile Ads SDK function (kind 9): caches the final value in the
// runner and hands it on.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class RunnerFunction implements AsyncFunction<Object, Object> {
    public final int kind;
    public final ListenableTaskRunner runner;

    public RunnerFunction(int kind, ListenableTaskRunner runner) {
        this.kind = kind;
        this.runner = runner;
    }

    @Override
    public ListenableFuture<Object> apply(Object value) {
        runner.cachedResult.set(value);
        return Futures.immediateFuture(value);
    }
}
